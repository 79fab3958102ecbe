package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.club.ui.RoleMembersFragment
import com.briberex.mimolite.club.ui.TribeMemberActivity
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.chad.library.adapter4.BaseQuickAdapter
import kotlinx.coroutines.launch

/**
 * The add (kind 0) button of a member row on the "add members to an identity group" page: puts the
 * member into the group and tells the list (RoleMemberChangeEvent) to mark the row.
 */
class AddRoleMemberClickListener(private val fragment: RoleMembersFragment, private val kind: Int) :
    BaseQuickAdapter.OnItemChildClickListener<RoleMember> {
    override fun onItemClick(adapter: BaseQuickAdapter<RoleMember, *>, view: View, position: Int) {
        changeRole(fragment, adapter.getItem(position), kind == 0)
    }

    companion object {
        fun changeRole(fragment: RoleMembersFragment, member: RoleMember?, isAdd: Boolean) {
            member ?: return
            val roleId = (fragment.mType as? TribeMemberActivity.Type.RoleAddMember)?.roleId ?: return
            fragment.tmViewModel.addOrRemoveToRole(member.userId, roleId, fragment.tribeInfo?.id, isAdd)
            fragment.lifecycleScope.launch {
                FlowEventManager.instance.emit(FlowEventType.RoleMemberChangeEvent(member.userId, isAdd))
            }
        }
    }
}
