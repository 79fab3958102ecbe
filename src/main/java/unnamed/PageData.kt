package unnamed

/** A loaded page of a list whose entries are of kind [T], shown as [items], with the list's page count. */
class PageData<T>(override val items: List<ChatListItem>, override val totalPages: Int?) : PageResult
