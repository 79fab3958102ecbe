/*
 * Shows a tribe's members in a tabbed pager, either one page per role plus a leading "all" page,
 * or two fixed blacklist pages in ban/mute mode. The tribe and the launch mode arrive as intent
 * extras and are read lazily. The mode decides the title, whether the search box is shown, how
 * many pages the adapter reports and which fragment each page creates. Role pages appear only once
 * the view model emits the role list, and member-count events from the flow event bus rewrite the
 * title.
 */
package com.briberex.mimolite.club.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.club.databinding.ActivityTribeMemberBinding
import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.viewmodel.TribeMemberManagerViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import social.cyberflow.zapry.R
import unnamed.FlowEventType
import unnamed.IntentExtras
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class TribeMemberActivity : BaseActivity() {

    private val binding by lazy { ActivityTribeMemberBinding.inflate(LayoutInflater.from(this)) }
    private val viewModel by viewModels<TribeMemberManagerViewModel>()
    /**
     * Stays null until the role list observer fires; while it is null, non-ban modes report zero
     * pages and tabs get no label.
     */
    private var roles: MutableList<RoleInfo>? = null
    private val tribe: TribeInfo? by lazy {
        IntentExtras.getParcelableExtraCompat(intent, EXTRA_TRIBE, TribeInfo::class.java)
    }

    /**
     * A missing or unreadable extra falls back to None, which behaves like the role-list modes.
     */
    private val type: Type by lazy {
        IntentExtras.getParcelableExtraCompat(intent, EXTRA_TYPE, Type::class.java) ?: Type.None
    }
    private val adapter by lazy { MembersPagerAdapter(this) }

    companion object {
        private const val TAG = "TribeMemberActivity"
        private const val EXTRA_TRIBE = "extra_tribe"
        private const val EXTRA_TYPE = "extra_type"

        /**
         * Returns without doing anything when the fragment has no context, so nothing is started.
         */
        fun startFromFragment(fragment: Fragment, tribe: TribeInfo, type: Type) {
            val context = fragment.context ?: return
            val intent = Companion.newIntent(context, tribe, type)
            fragment.startActivity(intent)
        }

        fun startFromActivity(activity: TribeManagerActivity, tribeInfo: TribeInfo?, type: Type) {
            val intent = Companion.newIntent(activity, tribeInfo, type)
            activity.startActivity(intent)
        }

        fun newIntent(context: Context, tribe: TribeInfo?, type: Type): Intent {
            Logger2.debug(TAG, "newIntent() called with: context = $context, type = $type, tribe = $tribe")
            val intent = Intent(context, TribeMemberActivity::class.java)
            intent.putExtra(EXTRA_TRIBE, tribe)
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }
    }

    sealed class Type : Parcelable {

        @Parcelize
        object Transfer : Type()

        @Parcelize
        object None : Type()

        @Parcelize
        object More : Type()

        @Parcelize
        object BanMute : Type()

        @Parcelize
        data class RoleAddMember(val roleId: String): Type()
    }

    /**
     * BanMute ignores count, hides search and uses the blacklist title; other modes show search
     * and append the count, so a count of 25 gives the member title followed by "(25)", while a
     * null count leaves the bare title.
     */
    private fun updateTitle(count: Int?) {
        binding.tvTitle.text = when(type) {
            is Type.BanMute -> {
                binding.etSearch.isVisible = false
                getString(R.string.tribe_manager_black_list)
            }
            Type.None, Type.More, Type.Transfer, is Type.RoleAddMember -> {
                binding.etSearch.isVisible = true
                var baseTitle = getString(R.string.tribe_member)
                if (count != null) {
                    baseTitle += "($count)"
                }
                baseTitle
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewClickBinder.setOnClick({ onBackPressed() }, binding.ivBack)
        // Starts from the tribe's stored user_count; a later TribeMemberCountFetchedEvent replaces
        // it.
        updateTitle(tribe?.user_count)


        // Only the search IME action is handled and consumed by returning true; any other action
        // returns false.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    lifecycleScope.launch {
                        FlowEventManager.instance.sendActiveEvent(FlowEventType.SearchTextChanged(v.editableText))
                    }
                    true
                }
                else -> false
            }
        }

        binding.rvMembers.adapter = adapter
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        binding.rvMembers.offscreenPageLimit = 3
        // Labels come from roles by position; BanMute never loads roles, so its two tabs stay
        // unlabeled.
        TabLayoutMediator(binding.tabLayout, binding.rvMembers) { tab, position ->
            tab.text = roles?.getOrNull(position)?.name
        }.attach()

        viewModel.roleInfoList.observe(this) {
            // The pseudo role "0" lists all members
            val roleInfo = RoleInfo(id = "0", name = getString(R.string.tribe_member_all))
            // The list is rebuilt on every emission with the pseudo role first, so two emitted
            // roles give three pages with "all" at position 0.
            roles = mutableListOf(roleInfo)
            roles?.addAll(it)
            // Needed because getItemCount reads roles directly and has no other way to learn the
            // size changed.
            adapter.notifyDataSetChanged()

            // Re-broadcasts the current search text after the pages are rebuilt, the same event
            // the search action sends.
            lifecycleScope.launch {
                FlowEventManager.instance.sendActiveEvent(FlowEventType.SearchTextChanged(binding.etSearch.editableText))
            }
        }

        lifecycleScope.launch {
            // The cast assumes only events of the requested class reach this collector; anything
            // else would throw.
            FlowEventManager.instance.observeEvents(FlowEventType.TribeMemberCountFetchedEvent::class.java).collect {
                updateTitle((it as FlowEventType.TribeMemberCountFetchedEvent).memberCount)
            }
        }

        viewModel.loadColorList()
        // Role lists are requested for every mode except BanMute, and only when a tribe was passed
        // in.
        if (type == Type.Transfer || type == Type.More || type == Type.None || type is Type.RoleAddMember) {
            tribe?.let {
                viewModel.loadRoleList(it.id)
            }
        }
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    class MembersPagerAdapter(private val activity: TribeMemberActivity) : FragmentStateAdapter(activity) {

        /**
         * BanMute always has two pages; the other modes have one page per entry in roles,
         * including the "all" entry.
         */
        override fun getItemCount(): Int {
            val item =     when(activity.type) {
                is Type.BanMute -> 2
                Type.None, Type.More, Type.Transfer, is Type.RoleAddMember -> activity.roles?.size ?: 0
            }
            Logger2.debug(TAG, "getItemCount() returned: $item")
            return item
        }

        override fun createFragment(position: Int): Fragment {
            when(activity.type) {
                Type.None, Type.More, Type.Transfer, is Type.RoleAddMember -> {
                    Logger2.debug(TAG, "createFragment: RoleMembersFragment $position")
                    return RoleMembersFragment.newInstance(
                        activity.tribe,
                        activity.roles?.get(position),
                        activity.binding.etSearch.text?.toString(),
                        activity.type
                    )
                }
                is Type.BanMute -> {
                    Logger2.debug(TAG, "createFragment: BlackListFragment $position")
                    // Position 0 gets list type 2 and position 1 gets list type 1.
                    val type = if (position == 0) 2 else 1
                    return BlackListFragment.newInstance(activity.tribe, type)
                }
            }
        }
    }


}
