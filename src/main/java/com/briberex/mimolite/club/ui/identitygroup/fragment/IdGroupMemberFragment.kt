/*
 * Shows the members of one tribe role and lets the user add them to or remove them from it.
 * newInstance stores the page arguments in the bundle, and getPageData reads them back. bindView
 * wires the list adapter, the add button and a LoadMoreManager whose page loader calls
 * loadMembers. onResume starts loading, while onViewCreated listens for role-change events and
 * patches the matching row in place.
 */
package com.briberex.mimolite.club.ui.identitygroup.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.club.databinding.FragmentIdGroupMemberBinding
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.club.ui.TribeMemberActivity
import com.briberex.mimolite.club.ui.fragment.LoadMoreManager
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupMemberPageData
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.launch
import unnamed.BaseViewBindingFragment
import unnamed.DefaultConfig
import unnamed.FlowEventType
import unnamed.IdGroupMemberAdapter
import unnamed.Logger2
import unnamed.MemberPage
import unnamed.RoleMemberItem
import unnamed.ViewClickBinder

class IdGroupMemberFragment : BaseViewBindingFragment<FragmentIdGroupMemberBinding>() {

    companion object {

        /**
         * Fetches one page of role members; any result other than ApiResult.Success yields null,
         * and a null list inside a success becomes an empty page.
         */
        private suspend fun loadMembers(
            fragment: IdGroupMemberFragment,
            tribeId: String,
            roleId: String,
            page: Int
        ): MemberPage? {
            return requestCatching {
                TribeManagerRepository.getInstance()
                    .getPageRoleMembers(page, tribeId, roleId, null, null)
            }.let { result ->
                if (result is ApiResult.Success) {
                    val pageRoleMember = result.value
                    // Each raw member is wrapped in a RoleMemberItem, and the total page count is
                    // passed through unchanged.
                    MemberPage(
                        (pageRoleMember.list ?: emptyList()).map { item -> RoleMemberItem(item) },
                        pageRoleMember.pages
                    )
                } else {
                    null
                }
            }
        }

        /**
         * The flag decides the direction: true asks the repository to add the user to the role,
         * false to remove them.
         */
        private fun addOrRemoveToRole(
            fragment: IdGroupMemberFragment,
            addOrRemove: Boolean,
            userId: String,
            roleId: String,
            tribeId: String
        ) {
            Logger2.log(fragment.logTag, "addOrRemoveToRole $addOrRemove $roleId")
            // The request runs in the fragment's lifecycleScope, so it is cancelled together with
            // the fragment.
            fragment.lifecycleScope.launch {
                fragment.activity?.let {
                    DefaultConfig.loading.show(it)
                }
                requestCatching {
                    TribeManagerRepository.getInstance()
                        .changeMemberRole(tribeId, userId, roleId, addOrRemove)
                }
                // The loading dialog is hidden only while the fragment is still attached to an
                // activity, matching the attached check before show.
                if (fragment.activity != null) {
                    DefaultConfig.loading.hide()
                }
            }
        }

        /**
         * Declared as an extension so code inside the fragment calls it without a receiver; the
         * fragment must be built through newInstance, or the !! below throws NullPointerException.
         */
        fun IdGroupMemberFragment.getPageData(): IdGroupMemberPageData {
            val data = arguments?.let {
                // API 33 added the class-typed getParcelable; older versions fall back to the
                // deprecated untyped overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("EXTRA_PAGE_ARGS", IdGroupMemberPageData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<IdGroupMemberPageData>("EXTRA_PAGE_ARGS")
                }
            }
            return data!!
        }

        const val INITIAL_PAGE = 0

        fun newInstance(args: IdGroupMemberPageData): IdGroupMemberFragment =
            IdGroupMemberFragment().apply { arguments = Bundle().apply { putParcelable("EXTRA_PAGE_ARGS", args) } }
    }

    /**
     * Assigned in bindView; onResume reads it, so reading it before bindView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreManager: LoadMoreManager

    override fun bindView(binding: FragmentIdGroupMemberBinding) {
        // The page is its activity's only content: going up leaves the activity.
        ViewClickBinder.setOnClickBinder({ requireActivity().finish() }, binding.ivBack)
        binding.run {
            rvMembers.layoutManager = LinearLayoutManager(requireContext())
            // The two callbacks differ only in the flag: onAddToRole passes true and onRemove
            // false, each with the tapped row's user id and the role and tribe taken from the page
            // arguments.
            rvMembers.adapter = IdGroupMemberAdapter(
                onAddToRole = {
                    val member = it.member
                    val roleId = getPageData().roleId
                    val tribeId = getPageData().tribeInfo.id
                    addOrRemoveToRole(
                        this@IdGroupMemberFragment,
                        true,
                        member.userId,
                        roleId,
                        tribeId
                    )
                },
                onRemove = {
                    val member = it.member
                    val roleId = getPageData().roleId
                    val tribeId = getPageData().tribeInfo.id
                    addOrRemoveToRole(
                        this@IdGroupMemberFragment,
                        false,
                        member.userId,
                        roleId,
                        tribeId
                    )
                }
            )

            // Adding members searches the tribe's members outside this group (the member page in its
            // add-to-group mode).
            ViewClickBinder.setOnClickBinder({
                TribeMemberActivity.startFromFragment(
                    this@IdGroupMemberFragment,
                    getPageData().tribeInfo,
                    TribeMemberActivity.Type.RoleAddMember(getPageData().roleId),
                )
            }, tvAdd)

            // The loader receives the page number to fetch and returns the result of loadMembers,
            // which is null when the request fails.
            loadMoreManager = LoadMoreManager(rvMembers, lifecycleScope) {
                val tribeId = getPageData().tribeInfo.id
                val roleId = getPageData().roleId
                loadMembers(this@IdGroupMemberFragment, tribeId, roleId, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This collection lives in the fragment's lifecycleScope, not the view's, so it keeps
        // running until the fragment itself is destroyed.
        lifecycleScope.launch {
            FlowEventManager
                .getInstance()
                .observeEvents(FlowEventType.GroupRoleChangedEvent::class.java)
                .collect {
                    val event = it as FlowEventType.GroupRoleChangedEvent
                    val adapter =
                        (binding!! as FragmentIdGroupMemberBinding).rvMembers.adapter as IdGroupMemberAdapter
                    // Example: an event with isAdding false for user u7, with rows [A, B(u7)],
                    // replaces row 1 with a copy whose joinRole is 0, then redraws only that row.
                    val newStatus = if (event.isAdding) 1 else 0
                    val userId = event.userId
                    // Only the first item with this user id is updated
                    for (index in 0 until adapter.items.size) {
                        val item = adapter.items[index] as? RoleMemberItem
                        if (item != null && item.member.userId == userId) {
                            val newItem = RoleMemberItem(item.member.copy(joinRole = newStatus))
                            adapter.items[index] = newItem
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, passing page 1 to the manager created in bindView.
        loadMoreManager.loadIfNotStarted(1)
    }
}
