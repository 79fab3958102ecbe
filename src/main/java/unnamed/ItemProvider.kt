package unnamed

interface ItemProvider {
    /**
     * Returns null when no item exists at the position.
     */
    fun getItem(position: Int): ListItem?
    fun isSelectable(position: Int): Boolean
}
