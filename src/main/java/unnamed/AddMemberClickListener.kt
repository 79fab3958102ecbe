package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem

/** The member grid's "add" cell: runs the cell's add action. */
class AddMemberClickListener(private val item: GroupMemberItem.Add) : View.OnClickListener {
    override fun onClick(v: View) {
        item.addAction?.invoke()
    }
}
