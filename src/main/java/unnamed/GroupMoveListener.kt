package unnamed

import com.briberex.mimolite.club.ui.identitygroup.widget.GroupsDataManager
import java.util.Collections

/** A drag step in the sort dialog: the group moves in the dialog's order and on screen. */
class GroupMoveListener(private val manager: GroupsDataManager) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        Collections.swap(manager.items, from, to)
        val adapter = manager.recyclerView.adapter as DelegateAdapter
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
    }
}
