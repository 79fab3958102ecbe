package unnamed

import com.briberex.mimolite.sdk.im.api.AbsConversation

/** Orders conversations for "recent chats": topped ones first, then by their last message, newest first. */
class RecentConversationComparator : Comparator<AbsConversation> {
    override fun compare(o1: AbsConversation, o2: AbsConversation): Int {
        if (o1.isTop != o2.isTop) return if (o1.isTop) -1 else 1
        return (o2.lastMessage?.msgTime ?: 0L).compareTo(o1.lastMessage?.msgTime ?: 0L)
    }
}
