package unnamed

import com.briberex.mimolite.message.manager.GroupTypeManager

/**
 * Who a received message comes from: a person, a group (tribe channels included) or an official
 * (system or admin) account.
 */
enum class ChatKind {
    Private,
    Group,
    Official
}

/** The kind of this conversation id; throws IllegalArgumentException for an id of no known shape. */
fun String.chatKindOf(): ChatKind =
    when (GroupTypeManager.instance.getSection(this)) {
        ConversationType.Single -> ChatKind.Private
        ConversationType.Group, ConversationType.TribeChannel -> ChatKind.Group
        ConversationType.System, ConversationType.Admin -> ChatKind.Official
        ConversationType.Other -> throw IllegalArgumentException("unknown conversation id $this")
    }
