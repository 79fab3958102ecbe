package unnamed

/**
 * The answer to a friend request the user sent: [success] is null when no answer came back,
 * [remark] is the remark the user set for them, [contact] the user id when the other side accepted
 * at once (no confirmation needed), else null.
 */
data class AddFriendResultEvent(
    val success: Boolean?,
    val remark: String?,
    val contact: String?
) : AbstractPlaceholderAdapter()
