package unnamed

/** What a list does when the user drags an item to another place or swipes it away: the [ItemMoveListener] [DragSortHelper] moves. */
interface ItemTouchListener : ItemMoveListener {
    fun onItemMove(from: Int, to: Int)
    fun onItemDismiss(position: Int)

    override fun moveItem(fromPosition: Int, toPosition: Int) = onItemMove(fromPosition, toPosition)
    override fun removeItem(position: Int) = onItemDismiss(position)
}
