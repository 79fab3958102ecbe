/*
 * Forwards a header timestamp to tribeRoomHelper.update, but only when the open conversation is a
 * tribe room.
 */
package com.briberex.mimolite.message.ui.chat

internal class ChatHeaderTimestampListener(
    private val fragment: ConversationFragment
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        // With no conversation arguments there is no chat type to check, so the timestamp is
        // dropped.
        val args = fragment.conversationArgs ?: return
        if (args.chatType is UIChatType.TribeRoom) {
            fragment.tribeRoomHelper.update(timestamp)
        }
    }
}
