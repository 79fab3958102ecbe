package unnamed

import com.briberex.mimolite.common.entity.http.response.GetAddFriendRequestResponse

/**
 * One row of the friend-request list: who asked ([ouid], [nick], [avatar]), their message, whether
 * the friendship is mutual, the request's [status] ("0" waiting, "1" added, "3" expired) and where
 * the request came from.
 */
data class SelectedItem(
    val ouid: String,
    val nick: String,
    val avatar: String,
    val mutual: Boolean,
    val verifyMsg: String,
    val status: String,
    val source: GetAddFriendRequestResponse.Source?,
) : ChatListItem() {
    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(other: ChatListItem) = other is SelectedItem && other.ouid == ouid
            override fun isContentTheSame(other: ChatListItem) = other == this@SelectedItem
        }
}
