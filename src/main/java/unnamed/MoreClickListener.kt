/*
 * A tap on a member row's more button builds a bottom menu from the fragment's optMap values. The
 * picked option goes to MoreOptionSelectedListener together with the tapped member and the same
 * option list.
 */
package unnamed

import android.view.View
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.club.ui.MoreOptionSelectedListener
import com.briberex.mimolite.club.ui.RoleMembersFragment
import com.chad.library.adapter4.BaseQuickAdapter

/** A member row's "more" button: offers the fragment's member actions (optMap) in a bottom menu. */
class MoreClickListener(private val fragment: RoleMembersFragment) : BaseQuickAdapter.OnItemChildClickListener<RoleMember> {
    override fun onItemClick(adapter: BaseQuickAdapter<RoleMember, *>, view: View, position: Int) {
        // A position with no item opens no menu.
        val member = adapter.getItem(position) ?: return
        // The menu order follows the map's iteration order, and the same list instance is handed
        // to the listener.
        val options = fragment.optMap.values.toList()
        val dialog = BottomMenuDialog(fragment.requireContext(), options)
        dialog.onItemClickListener = MoreOptionSelectedListener(member, fragment, options)
        dialog.show()
    }
}
