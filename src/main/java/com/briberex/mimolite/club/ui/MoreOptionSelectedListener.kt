/*
 * Handles a tap in the bottom "more" menu opened for a single role member, turning the tapped
 * label back into an action key and running that action against the hosting RoleMembersFragment.
 * The key is found by matching the label against the fragment's optMap, so the labels in options
 * must be the same strings optMap holds. Key 0 opens a multi-select dialog for editing the
 * member's roles. Keys 1 to 3 open a confirm dialog whose confirm callback calls the fragment's
 * view model and then emits a TribeMemberChangeEvent so other screens can refresh.
 */
package com.briberex.mimolite.club.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.manager.event.FlowEventManager
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BottomMenuDialog
import unnamed.ConfirmDialog
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.MultipleSelectDialog
import unnamed.RoleChangeClickListener
import unnamed.RoleCheckBoxAdapter
import unnamed.RoleSelectItemClick

/**
 * The options are the labels shown in the menu, in display order, so a tapped position indexes
 * straight into this list.
 */
class MoreOptionSelectedListener(
    private val member: RoleMember,
    private val fragment: RoleMembersFragment,
    private val options: List<String>
) :
    BottomMenuDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val option = options[position]
        // This is a reverse lookup from label text to key. A label missing from optMap gives null,
        // and the cancel label gives 4; both fall through to the empty else branch. If two keys
        // shared the same text, find would return whichever comes first in the map's order.
        val actionType = fragment.optMap.entries.find { it.value == option }?.key
        when (actionType) {
            0 -> {
                //管理身份
                val adapter = RoleCheckBoxAdapter(member)
                // Preselects the roles the member already holds, keeping only entries of the
                // fragment's roleList whose id is in member.roleIds. If roleList or roleIds is
                // null, the selection starts as an empty list.
                val selectedRoles = fragment.roleList?.filter {
                    member.roleIds?.contains(it.id) == true
                }?.let { ArrayList(it) } ?: ArrayList()
                // The item-click handler and the positive-button callback receive the same
                // selectedRoles instance.
                adapter.setOnItemClickListener(
                    RoleSelectItemClick(
                        adapter,
                        selectedRoles
                    )
                )
                // The dialog lists every known role, not just the selected ones. If roleList has
                // not been delivered yet, null is submitted.
                adapter.submitList(fragment.roleList)
                val context = fragment.requireContext()
                Logger2.d("BottomMultipleSelectDia", "setTitle() called with: titleRes = 2131953346")
                val title = context.getString(R.string.tribe_member_identity_group)
                val callback = RoleChangeClickListener(member, fragment, selectedRoles)
                val dialog = MultipleSelectDialog(context)
                dialog.title = title
                // With no negative text and no negative listener, the positive button is the only
                // action offered, and a touch outside the dialog is also ignored.
                dialog.negativeText = null
                dialog.positiveClickListener = callback
                dialog.negativeClickListener = null
                dialog.adapter = adapter
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            1 -> {
                //禁言
                showMutableDialog(
                    cn = R.string.common_cancel,
                    cr = R.string.common_ensure,
                    subtitlesInRes = R.string.tribe_member_mute_content,
                    cc = null,
                    containerParent = fragment.parentFragmentManager,
                    ok = {
                        fragment.tmViewModel.muteMember(fragment.tribeInfo?.id, member)
                        fragment.lifecycleScope.launch {
                            // emit is a suspending call, so it runs in a coroutine in the
                            // fragment's lifecycleScope, which is cancelled if the fragment is
                            // destroyed first.
                            FlowEventManager.instance.emit(
                                FlowEventType.TribeMemberChangeEvent(fragment.tribeInfo?.id ?: "", 3)
                            )
                        }
                    },
                    tag = "MORE_OPT_MUTE"
                )
            }
            // Unlike mute, remove and blacklist also drop the member's row from the fragment's
            // adapter inside the confirm callback, so the list changes without a reload.
            2 -> {
                //移除部落
                showMutableDialog(
                    cn = R.string.common_cancel,
                    cr = R.string.common_ensure,
                    subtitlesInRes = R.string.tribe_member_remove_content,
                    cc = null,
                    containerParent = fragment.parentFragmentManager,
                    ok = {
                        fragment.tmViewModel.removeMember(fragment.tribeInfo?.id, member)
                        fragment.mAdapter.remove(member)
                        fragment.lifecycleScope.launch {
                            FlowEventManager.instance.emit(
                                FlowEventType.TribeMemberChangeEvent(fragment.tribeInfo?.id ?: "", 3)
                            )
                        }
                    },
                    tag = "MORE_OPT_REMOVE"
                )
            }
            // Same flow as removal, but it calls banMember and uses its own content string and
            // dialog tag.
            3 -> {
                //拉入黑名单
                showMutableDialog(
                    cn = R.string.common_cancel,
                    cr = R.string.common_ensure,
                    subtitlesInRes = R.string.tribe_member_remove_ban_content,
                    cc = null,
                    containerParent = fragment.parentFragmentManager,
                    ok = {
                        fragment.tmViewModel.banMember(fragment.tribeInfo?.id, member)
                        fragment.mAdapter.remove(member)
                        fragment.lifecycleScope.launch {
                            FlowEventManager.instance.emit(
                                FlowEventType.TribeMemberChangeEvent(fragment.tribeInfo?.id ?: "", 3)
                            )
                        }
                    },
                    tag = "MORE_OPT_REMOVE_BAN"
                )
            }
            else -> {}
        }
    }

    // 确认弹窗: 只设置内容、取消/确认文字和确认回调
    private fun showMutableDialog(
        cn: Int,
        cr: Int,
        subtitlesInRes: Int,
        cc: (() -> Unit)?,
        containerParent: FragmentManager,
        ok: () -> Unit,
        tag: String
    ) {
        // Title, subtitle and text fields are set to null and resource ids are supplied instead.
        // The confirm resource and the ok callback are bound together through setConfirm. The tag
        // passed to show is how the dialog is named in the given FragmentManager.
        val dialog = ConfirmDialog()
        dialog.title = null
        dialog.subtitle = null
        dialog.subtitleResId = subtitlesInRes
        dialog.cancelText = null
        dialog.cancelResId = cn
        dialog.confirmText = null
        dialog.setConfirm(cr, ok)
        dialog.show(containerParent, tag)
    }
}
