package unnamed

import com.briberex.mimolite.message.entity.MsgTarget

/**
 * What the chat picker draws: whether rows carry check boxes, the targets picked so far (the
 * avatar strip and the done button) and the rows of the list.
 */
data class SelectAChatState(
    val selectable: Boolean,
    val targets: List<MsgTarget>,
    val recent: List<ChatListItem>,
)
