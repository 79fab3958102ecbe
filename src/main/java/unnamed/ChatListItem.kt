package unnamed

/**
 * One row of a list the app diffs (conversations, contacts, chat messages, tribe items...).
 * [differenceComparator] tells the list whether another row is the same item and whether its
 * content changed; a row without one never matches, so it is removed and inserted again.
 */
abstract class ChatListItem {

    open val differenceComparator: DiffCallback?
        get() = null

    companion object {
        /** True when both rows are of the same class (the first check of every comparator). */
        @JvmStatic
        fun isSameType(item: ChatListItem, other: ChatListItem): Boolean = item.javaClass == other.javaClass
    }
}
