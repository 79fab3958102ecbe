package unnamed

/** A list adapter whose rows [DragSortHelper] moves (and removes on a swipe). */
interface ItemMoveListener {
    fun removeItem(position: Int)
    fun moveItem(fromPosition: Int, toPosition: Int)
}
