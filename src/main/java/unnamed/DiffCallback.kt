package unnamed

/**
 * Subclasses decide item identity apart from content equality.
 */
abstract class DiffCallback {

    abstract fun isTheSame(item: ChatListItem): Boolean

    abstract fun isContentTheSame(item: ChatListItem): Boolean
}
