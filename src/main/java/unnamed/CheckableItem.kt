/*
 * A list item holding one selected flag, whose diff callback lets a list differ compare items by
 * type and by that flag.
 */
package unnamed

class CheckableItem(val selected: Boolean) : ChatListItem() {

    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {

            // Two items count as the same only when isSameType accepts the pair and their selected
            // flags match.
            override fun isTheSame(other: ChatListItem): Boolean {
                if (!ChatListItem.isSameType(this@CheckableItem, other)) {
                    return false
                }
                return (other as CheckableItem).selected == this@CheckableItem.selected
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                // Content equality uses ChatListItem's equals against this item.
                return this@CheckableItem == other
            }
        }
}
