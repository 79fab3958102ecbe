/*
 * Orders conversations newest first by last message time; one without a last message counts as
 * time 0 and sorts last.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsConversation
import java.util.Comparator

/**
 * 时间排序
 */
class LastMessageTimeComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as AbsConversation).lastMessage?.msgTime ?: 0L,
            (o1 as AbsConversation).lastMessage?.msgTime ?: 0L
        )
    }

}
