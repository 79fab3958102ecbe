package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Told by [DragSortHelper] when a row is picked up, each time it passes another row, and when it is dropped. */
interface ItemDragCallback {
    fun onItemMove(viewHolder: RecyclerView.ViewHolder, fromPos: Int, toViewHolder: RecyclerView.ViewHolder, toPos: Int)
    fun onItemSelected(pos: Int)
    /** [fromPos] is where the row was dropped. */
    fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, fromPos: Int)
}
