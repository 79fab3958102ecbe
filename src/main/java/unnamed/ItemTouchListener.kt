package unnamed

/** What a list does when the user drags an item to another place or swipes it away. */
interface ItemTouchListener {
    fun onItemMove(from: Int, to: Int)
    fun onItemDismiss(position: Int)
}
