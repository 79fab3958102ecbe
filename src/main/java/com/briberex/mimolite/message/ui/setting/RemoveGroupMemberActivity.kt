/*
 * Shows a group's members as a checkable list and returns the user IDs the user ticked to the
 * caller. onCreate reads RemoveGroupMemberArgs from the launching intent, sets up the title bar
 * and adapter, then puts the members into the view model's LiveData. The observer maps that list
 * onto the adapter and locks members listed as not removable. The done button gathers checked
 * entries from the view model and finishes with RESULT_OK, while tapping a row opens a private
 * chat with that member.
 */
package com.briberex.mimolite.message.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.message.databinding.ActivityRemoveGroupMemberBinding
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.setting.layout.MsgTargetListAdapter
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.SettingLayoutViewModel
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.getParcelableExtraCompat

class RemoveGroupMemberActivity : BaseActivity() {

    companion object {

        private const val DEFAULT_INDEX = 0

        /**
         * Collects the uid of every entry whose checked flag is set in the view model's current
         * list, keeping list order, and returns them under "EXTRA_MULTI_SELECT_RESULT"; a null
         * list or no checked entries still finishes with RESULT_OK and an empty list.
         */
        @JvmStatic
        private fun finishWithSelection(activity: RemoveGroupMemberActivity) {
            val members = activity.viewModel.layoutItems.value.orEmpty()
                .asSequence()
                .filter { it.checked }
                .map { it.uid }
                .toList()
            activity.setResult(
                RESULT_OK,
                Intent().putStringArrayListExtra("EXTRA_MULTI_SELECT_RESULT", ArrayList(members))
            )
            activity.finish()
        }
    }

    private val viewModel: SettingLayoutViewModel by viewModels()

    private lateinit var binding: ActivityRemoveGroupMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without args the activity logs and finishes before inflating the layout, so binding
        // stays uninitialised and no observer is registered.
        val args = intent?.getParcelableExtraCompat("EXTRA_ARGS", RemoveGroupMemberArgs::class.java) ?: kotlin.run {
            AppLogger.w("RemoveGroupMemberActivity", "args is null")
            finish()
            return
        }

        binding = ActivityRemoveGroupMemberBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.clTitle.setTitleText(getString(R.string.tribe_member_remove))
        // Back leaves without calling setResult, so the caller gets the default cancelled result.
        binding.clTitle.setClickBackListener { finish() }

        val doneButton = binding.clTitle.doneButton
        doneButton.text = getString(R.string.community_finish)
        ViewClickBinder.bind({ finishWithSelection(this) }, doneButton)

        binding.rvMembers.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Row taps open a private conversation with the tapped member, avatar taps only log, and
        // check toggles are passed back to this same adapter.
        binding.rvMembers.adapter = MsgTargetListAdapter(
            checkable = true,
            onItemSelected = { item ->
                AppLogger.d("RemoveGroupMemberActivity", "onClickItem $item")
                val intents = ConversationActivity.createBackStackIntents(
                    this, ConversationPageArgs.Factory.create(
                        ConversationType.PRIVATE,
                        item.uid
                    )
                )
                startActivities(intents)
            },
            onItemAction = { item ->
                AppLogger.d("RemoveGroupMemberActivity", "onClickAvatar $item")
            },
            onItemToggle = { item, checked ->
                AppLogger.d("RemoveGroupMemberActivity", "onCheckChange $item $checked")
                (binding.rvMembers.adapter as MsgTargetListAdapter).updateCheckedItem(
                    item = item,
                    checked = checked
                )
            }
        )

        // Registered before the value is assigned below, so the observer receives the initial
        // member list once the activity is active.
        viewModel.layoutItems.observe(this, this::observeLayoutItems)

        // Each member's userId becomes the item uid that finishWithSelection later returns.
        viewModel.layoutItems.value = args.members.map {
            SettingListItem.UserItem(
                uid = it.userId,
                nick = it.nick,
                avatar = Uri.parse(it.avatar),
            )
        }.toMutableList()
    }

    private fun observeLayoutItems(layoutList: List<SettingListItem.UserItem>?) {
        layoutList ?: return
        // Args are re-read and forced non-null, relying on onCreate having already finished the
        // activity when they were missing.
        val args = intent?.getParcelableExtraCompat("EXTRA_ARGS", RemoveGroupMemberArgs::class.java)!!
        // Members that cannot be removed are shown unchecked and cannot be selected.
        (binding.rvMembers.adapter as MsgTargetListAdapter).setData(layoutList.map {
            // For example, with cannotBeRemoved ["a"] and items "a" and "b", "a" is copied with
            // checked and selectable false while "b" passes through unchanged.
            if (it.uid in args.cannotBeRemoved) {
                it.copy(checked = false, selectable = false)
            } else {
                it
            }
        })
    }

    /**
     * Shows the system UI and passes true as the status bar style flag for this window.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }
}
