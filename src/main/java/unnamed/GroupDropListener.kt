package unnamed

import com.briberex.mimolite.club.ui.identitygroup.widget.GroupsDataManager

/** A dragged group let go: the list is shown again in the dialog's order. */
class GroupDropListener(private val manager: GroupsDataManager) : (Int) -> Unit {
    override fun invoke(position: Int) {
        AppLogger.debug("IdentityGroupSortDialog", "drop at $position")
        (manager.recyclerView.adapter as DelegateAdapter).setData(manager.items)
    }
}
