/*
 * Supplies item views by position, which may be null, and whether each position is selectable.
 */
package unnamed

interface ItemProvider {
    fun getItem(position: Int): ItemView?
    fun isSelectable(position: Int): Boolean
}
