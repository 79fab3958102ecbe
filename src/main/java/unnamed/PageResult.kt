package unnamed

/** One page a paged list loaded: its rows and how many pages there are in all. */
interface PageResult {
    val items: List<ChatListItem>
    val totalPages: Int?
}
