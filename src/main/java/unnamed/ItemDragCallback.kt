package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Told by [DragSortHelper] when a row is picked up, each time it passes another row, and when it is dropped: a [SwipeMoveCallback] whose drop is [onItemDragEnd]. */
interface ItemDragCallback : SwipeMoveCallback {
    override fun onItemMove(viewHolder: RecyclerView.ViewHolder, fromPos: Int, toViewHolder: RecyclerView.ViewHolder, toPos: Int)
    override fun onItemSelected(pos: Int)
    /** [fromPos] is where the row was dropped. */
    fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, fromPos: Int)

    override fun onItemDismiss(holder: RecyclerView.ViewHolder, adapterPosition: Int) = onItemDragEnd(holder, adapterPosition)
}
