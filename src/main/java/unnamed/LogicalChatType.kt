package unnamed

import com.briberex.mimolite.message.manager.GroupTypeManager

/**
 * The kind of chat a conversation id opens, as notifications and launch intents need it.
 */
sealed class LogicalChatType {
    object Private : LogicalChatType()
    object Group : LogicalChatType()
    object Tribe : LogicalChatType()
    object System : LogicalChatType()
    /** The admin account's notification flow. */
    object Flow : LogicalChatType()
    object Unknown : LogicalChatType()
}

/** The chat kind of [conversationId], from the shape of the id (see GroupTypeManager.getSection). */
fun chatTypeOf(conversationId: String): LogicalChatType =
    when (GroupTypeManager.instance.getSection(conversationId)) {
        ConversationType.Single -> LogicalChatType.Private
        ConversationType.Group -> LogicalChatType.Group
        ConversationType.TribeChannel -> LogicalChatType.Tribe
        ConversationType.System -> LogicalChatType.System
        ConversationType.Admin -> LogicalChatType.Flow
        ConversationType.Other -> LogicalChatType.Unknown
    }
