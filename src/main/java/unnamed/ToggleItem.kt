/*
 * List item that carries one checked flag.
 */
package unnamed

class ToggleItem(val isChecked: Boolean) : ChatListItem() {
    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                // Two items count as the same only if both are ToggleItems with equal isChecked,
                // so flipping the flag shows up as a different item rather than changed content.
                return isSameType(this@ToggleItem, other) && (other as ToggleItem).isChecked == this@ToggleItem.isChecked
            }
            override fun isContentTheSame(other: ChatListItem): Boolean {
                return this@ToggleItem == other
            }
        }
}
