package unnamed

import android.view.View

/** A tap on one icon of the room-icon sheet: marks it selected and reports its position. */
class IconClickTask(private val position: Int, private val adapter: RoomIconAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener?.onIconSelected(position)
    }
}
