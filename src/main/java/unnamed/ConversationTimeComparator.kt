/*
 * Orders conversation list items newest first by comparing their timestamps with the operands
 * swapped.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem

class ConversationTimeComparator<T> : Comparator<Any> {

    override fun compare(lhs: Any?, rhs: Any?): Int {
        // Reversing the operands reverses the natural order: with lhs time 200 and rhs time 100
        // the result is negative, so the later item sorts first.
        val compare: Int =
            compareValues((rhs as BaseConversationListItem).timestamp, (lhs as BaseConversationListItem).timestamp)
        return compare
    }
}
