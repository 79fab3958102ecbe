/*
 * Represents one friend-request row in a chat list and tells the list differ how to compare rows:
 * identity is matched by id, and content by full data-class equality.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.GetAddFriendRequestResponse

data class AddFriendRequestItem(
    val id: String,
    val name: String,
    val avatar: String,
    val added: Boolean,
    val verifyMsg: String,
    val status: String,
    val source: GetAddFriendRequestResponse.Source?,
) : ChatListItem() {
    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            // A row with the same id but a changed status or message still counts as the same row,
            // and isContentTheSame then reports the change.
            override fun isTheSame(other: ChatListItem) =
                ChatListItem.isSameType(this@AddFriendRequestItem, other) &&
                    (other as AddFriendRequestItem).id == this@AddFriendRequestItem.id

            override fun isContentTheSame(other: ChatListItem) =
                this@AddFriendRequestItem == other
        }
}
