package unnamed

import com.briberex.mimolite.club.model.RoleMember

/** One member row of an identity group's member page; the same member (by user id) is the same row. */
data class RoleMemberItem(val member: RoleMember) : ChatListItem() {
    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean =
                other is RoleMemberItem && other.member.userId == member.userId

            override fun isContentTheSame(other: ChatListItem): Boolean = this@RoleMemberItem == other
        }
}
