package unnamed

import android.view.View

/** A tap on the icon at [position]: marks it selected and tells the adapter's listener. */
class IconClickTask(private val position: Int, private val adapter: RoomIconAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        if (previous >= 0) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.clickListener?.onIconSelected(position)
    }
}
