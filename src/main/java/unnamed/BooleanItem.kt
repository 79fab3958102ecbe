/*
 * Wraps one Boolean as a chat list row whose diff callback compares rows by that flag.
 */
package unnamed

class BooleanItem(val checked: Boolean) : ChatListItem() {
    override val differenceComparator: DiffCallback get() = object : DiffCallback {
        override fun isTheSame(other: ChatListItem): Boolean {
            // Other row types never match, so only a BooleanItem reaches the cast below.
            if (!ChatListItem.isSameType(this@BooleanItem, other)) return false
            other as BooleanItem
            return other.checked == checked
        }

        override fun isContentTheSame(other: ChatListItem): Boolean {
            return this@BooleanItem == other
        }
    }
}
