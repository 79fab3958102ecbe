package unnamed

/**
 * The community (posts) row of a club's page: avatars of the latest posters, the number of unread
 * posts (null when unknown) and the community's name.
 */
data class TribeCommunityItem(
    val avatars: List<String>?,
    val dynamicUnread: Int?,
    val dynamicDesc: String
) : ChatListItem()
