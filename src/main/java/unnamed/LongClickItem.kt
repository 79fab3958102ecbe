/*
 * A chat list row for one long-press action; equality and hashing depend only on that action, and
 * toString uses the LongClickEntity label.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

data class LongClickItem(val action: MsgLongClickAction) : ChatListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongClickItem) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun toString(): String {
        return "LongClickEntity(action=$action)"
    }
}
