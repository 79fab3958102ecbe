package unnamed

/**
 * Diffing for a row that is one single object: another row is the same item, with the same
 * content, only when it is that very object.
 */
class HostDiffCallback(private val host: ChatListItem) : DiffCallback {
    override fun isTheSame(item: ChatListItem): Boolean = item === host

    override fun isContentTheSame(item: ChatListItem): Boolean = item === host
}
