/*
 * Lets the user pick message targets and returns them to the caller as a MsgTargets extra under
 * EXTRA_MULTI_SELECT_RESULT. It reads a MsgTargetSelectMode from its intent and shows
 * SelectAChatFragment as the first page. Router events push tribe or friend list fragments on the
 * back stack, or launch the groups screen through a result launcher. Picks from those pages are
 * merged into SelectAChatViewModel's selection. A friend click reported by FriendListViewModel
 * ends the activity at once with that single target. Every handler reads mode with !!, so it
 * relies on onCreate having set it.
 */
package com.briberex.mimolite.message.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.message.databinding.ActivityFriendSelectBinding
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.ui.contact.viewmodel.FriendListViewModel
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectAChatViewModel
import social.cyberflow.zapry.R
import unnamed.Logger
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.BackToHomePageWithOpenFriendList
import unnamed.BackToHomePageWithOpenGroupList
import unnamed.BackToHomePageWithOpenTribeList
import unnamed.EventHandler
import unnamed.MessageTargetsHolder
import unnamed.RouterEvent
import unnamed.TargetsResult
import unnamed.applyStatusBarStyle
import unnamed.getParcelableExtraCompat

class MsgTargetSelectActivity : BaseActivity() {

    private val friendListViewModel: FriendListViewModel by viewModels()
    /**
     * Holds the first page's selection, which both the groups result and the friend-list result
     * write into.
     */
    private val selectAChatViewModel: SelectAChatViewModel by viewModels()

    /**
     * Registered in onCreate and launched by the BackToHomePageWithOpenGroupList handler; its
     * result comes back as a List<MsgTarget>? or null.
     */
    private lateinit var selectMyGroupsLauncher: ActivityResultLauncher<MyGroupsMode>
    /**
     * Stays null until onCreate reads it from the intent.
     */
    private var mode: MsgTargetSelectMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a mode extra the activity finishes and returns before inflating a view,
        // registering the launcher or observing targetFlow.
        mode = intent.getParcelableExtraCompat(EXTRA_MODE, MsgTargetSelectMode::class.java) ?: let {
            this.finish()
            return
        }

        val bindings = ActivityFriendSelectBinding.inflate(LayoutInflater.from(this))

        setContentView(bindings.root)

        // No back stack entry is added here, so on the first page backStackEntryCount is 0 and the
        // Back handler finishes the activity.
        supportFragmentManager.commit {
            replace(R.id.fl_fragment_c, SelectAChatFragment.from(mode!!))
        }
        // Android requires registerForActivityResult to run before the activity is started, which
        // calling it from onCreate satisfies.
        selectMyGroupsLauncher = this.registerForActivityResult(
            MyGroupsResultContract(),
            object : ActivityResultCallback<List<MsgTarget>?> {
                // The groups screen returns the picks (it was seeded with the first page's), or
                // null when cancelled. They become the first page's selection, and go on to the
                // share dialog as the page's done button sends them.
                override fun onActivityResult(result: List<MsgTarget>?) {
                    // A cancelled pick leaves the first page's selection unchanged.
                    if (result == null) {
                        Logger.i("FriendSelectActivity", "select group: canceled")
                        return
                    }
                    with(selectAChatViewModel) {
                        updateSelectedState("select my groups", result)
                        updateItems(items.value)
                        isLoading2.value = true
                    }
                    (supportFragmentManager.findFragmentById(R.id.fl_fragment_c) as? SelectAChatFragment)
                        ?.showShareToDialog(result)
                }
            }
        )

        // Each target emitted while the activity is at least started ends the activity with
        // RESULT_OK; clicking friend A returns MsgTargets([A]).
        friendListViewModel.targetFlow.observe(this) {
            val logTag = "FriendSelectActivity"
            Logger.i(logTag, "friend $it clicked")
            val msgTargets = MsgTargets(listOf(it))
            setResult(
                Activity.RESULT_OK,
                Intent().apply { putExtra(EXTRA_MULTI_SELECT_RESULT, msgTargets) })
            finish()
        }
    }



    /**
     * Registers six event handlers with the registry and returns both view models to the base
     * class.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        val finishStrategy = object : EventHandler<RouterEvent.Back>() {
            override fun handle(state: RouterEvent.Back) {
                // Back from a second page (tribe or friend list) pops back to SelectAChatFragment;
                // on the first page it closes the activity.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        }

        val clickJoinedGroupStrategy = object : EventHandler<BackToHomePageWithOpenTribeList>() {
            override fun handle(state: BackToHomePageWithOpenTribeList) {
                supportFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.fragment_enter_in,
                        R.anim.fragment_enter_out,
                        R.anim.fragment_exit_in,
                        R.anim.fragment_exit_out
                    )
                    replace(R.id.fl_fragment_c, SelectTribeFragment.from(mode!!))
                    // The back stack entry is what lets Back return to the first page instead of
                    // finishing.
                    addToBackStack(null)
                }
                val logTag = "FriendSelectActivity"
                Logger.i(logTag, "backStackEntryCount=${supportFragmentManager.backStackEntryCount}")
            }
        }

        val clickPersonalGroupStrategy = object : EventHandler<BackToHomePageWithOpenFriendList>() {
            override fun handle(state: BackToHomePageWithOpenFriendList) {
                supportFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.fragment_enter_in,
                        R.anim.fragment_enter_out,
                        R.anim.fragment_exit_in,
                        R.anim.fragment_exit_out
                    )
                    // The mode maps as follows. A multi-select Click becomes a one-pick
                    // MultiSelect seeded with the current selection. A single Click becomes a
                    // selectable Click list. MultiSelect(limit = 9, alwaysChecked = [a]) opens the
                    // list with maxCount 9 and a kept checked.
                    replace(R.id.fl_fragment_c, FriendListFragment.from(when (val m = mode!!) {
                        is MsgTargetSelectMode.Click -> if (m.multiSelect) {
                            FriendListMode.MultiSelect(
                                maxCount = 1,
                                alwaysChecked = emptyList(),
                                checked = selectAChatViewModel.selected.value,
                            )
                        } else {
                            FriendListMode.Click(
                                selectable = true
                            )
                        }

                        is MsgTargetSelectMode.MultiSelect -> FriendListMode.MultiSelect(
                            maxCount = m.limit,
                            alwaysChecked = m.alwaysChecked,
                            checked = selectAChatViewModel.selected.value,
                        )
                    }))
                    // Adds a back stack entry, so Back returns to SelectAChatFragment as on the
                    // tribe page.
                    addToBackStack(null)
                }
                val logTag = "FriendSelectActivity"
                Logger.i(logTag, "backStackEntryCount=${supportFragmentManager.backStackEntryCount}")
            }
        }

        val selectAChatSetResultSuccessStrategy = object : EventHandler<MessageTargetsHolder>() {
            override fun handle(state: MessageTargetsHolder) {
                val msgTargets = state.targets
                val logTag = "FriendSelectActivity"
                Logger.i(logTag, "UIEventSelectAChatSetResult $msgTargets")
                val intent = Intent().apply { putExtra(EXTRA_MULTI_SELECT_RESULT, msgTargets) }
                // Only the result is set here; the caller receives it once the activity finishes
                // by another path, such as Back on the first page.
                setResult(Activity.RESULT_OK, intent)
            }

        }

        val friendListSetResultSuccessStrategy = object : EventHandler<TargetsResult>() {
            override fun handle(state: TargetsResult) {
                val msgTargets = state.targets
                val logTag = "FriendSelectActivity"
                Logger.i(logTag, "UIEventFriendListSetResult $msgTargets")
                with(selectAChatViewModel) {
                    // Merges the friend-list picks into the first page's selection, the same steps
                    // the groups callback runs.
                    updateSelectedState("2ndPage", msgTargets.list)
                    updateItems(items.value)
                    isLoading2.value = true
                }
            }
        }

        val showMyGroupsFragmentStrategy = object : EventHandler<BackToHomePageWithOpenGroupList>() {
            override fun handle(state: BackToHomePageWithOpenGroupList) {
                val logTag = "FriendSelectActivity"
                Logger.i(logTag, "UIEventShowMyGroupsFragment")
                // Unlike the friend list, the groups screen gets a MultiSelect mode even when
                // Click.multiSelect is false. A MultiSelect mode passes its limit as maxSelect.
                val myGroupsMode = when (val m = mode!!) {
                    // Click mode opens the groups as a single-pick MultiSelect
                    is MsgTargetSelectMode.Click -> MyGroupsMode.MultiSelect(
                        maxSelect = 1,
                        alwaysChecked = listOf(),
                        checked = selectAChatViewModel.selected.value,
                    )
                    is MsgTargetSelectMode.MultiSelect -> MyGroupsMode.MultiSelect(
                        maxSelect = m.limit,
                        alwaysChecked = m.alwaysChecked,
                        checked = selectAChatViewModel.selected.value,
                    )
                }
                // The groups screen's answer arrives in the ActivityResultCallback registered in
                // onCreate.
                selectMyGroupsLauncher.launch(myGroupsMode)
            }

        }

        strategies.register(finishStrategy)
        strategies.register(clickJoinedGroupStrategy)
        strategies.register(clickPersonalGroupStrategy)
        strategies.register(selectAChatSetResultSuccessStrategy)
        strategies.register(friendListSetResultSuccessStrategy)
        strategies.register(showMyGroupsFragmentStrategy)

        return listOf(friendListViewModel, selectAChatViewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        // Applies the status bar style for a light page after the system bars are shown.
        window.applyStatusBarStyle(lightPage = true)
    }

    companion object {
        private const val EXTRA_MODE = "EXTRA_MODE"

        /**
         * The key under which callers read the returned MsgTargets, for both the single-click and
         * the set-result paths.
         */
        const val EXTRA_MULTI_SELECT_RESULT = "EXTRA_MULTI_SELECT_RESULT"
    }
}
