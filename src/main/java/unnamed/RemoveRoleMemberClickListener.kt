package unnamed

import android.view.View
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.club.ui.RoleMembersFragment
import com.chad.library.adapter4.BaseQuickAdapter

/** The remove button of a member row on the "add members to an identity group" page. */
class RemoveRoleMemberClickListener(private val fragment: RoleMembersFragment) :
    BaseQuickAdapter.OnItemChildClickListener<RoleMember> {
    override fun onItemClick(adapter: BaseQuickAdapter<RoleMember, *>, view: View, position: Int) {
        AddRoleMemberClickListener.changeRole(fragment, adapter.getItem(position), false)
    }
}
