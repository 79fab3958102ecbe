package unnamed

/** One loaded page of an identity group's members, with the number of pages the server has. */
class MemberPage(override val items: List<ChatListItem>, override val totalPages: Int?) : PageResult
