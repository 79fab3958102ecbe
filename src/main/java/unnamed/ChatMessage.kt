package unnamed

import com.briberex.mimolite.sdk.im.api.AbsMessage

/**
 * A message row of a chat list: the SDK [message], plus the state the row keeps for itself (voice
 * playback and its animation). [prev] is the row shown just before it (null for the first row
 * loaded). Everything about the message itself is answered by [message].
 */
class ChatMessage(
    val message: AbsMessage,
    val prev: ChatListItem?
) : ChatListItem(), AbsMessage by message {

    /** The SDK message itself: the SDK downloads attachments and marks voice messages listened by it. */
    val attachmentKey: AbsMessage
        get() = message

    /** True while this row's voice clip plays. */
    var isVoicePlaying: Boolean = false

    /** True while the row's voice wave animates. */
    var showAnimation: Boolean = false

    /** Playing starts the wave animation; stopping the clip ends both. */
    fun setPlaying(playing: Boolean) {
        isVoicePlaying = playing
        showAnimation = playing
    }

    /** A stopped row neither plays nor animates; clearing the flag leaves the row as it is. */
    fun setStopped(stopped: Boolean) {
        if (stopped) {
            isVoicePlaying = false
            showAnimation = false
        }
    }

    /** The same row is the same message; its content changed when its status or content did. */
    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(item: ChatListItem): Boolean =
                item is ChatMessage && item.message.messageId == message.messageId

            override fun isContentTheSame(item: ChatListItem): Boolean =
                isTheSame(item) && (item as ChatMessage).message.status == message.status &&
                    item.message.content == message.content
        }

    override fun equals(other: Any?): Boolean =
        other is ChatMessage && other.message.messageId == message.messageId

    override fun hashCode(): Int = message.messageId.hashCode()

    override fun toString(): String = "ChatMessage(${message.messageId}, ${message.msgType})"
}
