package unnamed

import com.briberex.mimolite.sdk.im.api.AbsMessage

/**
 * A chat row for [message]; [prev] is the row shown just before it (null for the first row loaded).
 * Everything about the message itself is answered by [message].
 */
class ChatMessage(
    val message: AbsMessage,
    val prev: ChatMessage?
) : ChatItem, AbsMessage by message {

    override val attachmentKey: AbsMessage
        get() = message

    override var isVoicePlaying: Boolean = false

    override var showAnimation: Boolean = false

    /** Playing starts the wave animation; stopping the clip ends both. */
    override fun setPlaying(playing: Boolean) {
        isVoicePlaying = playing
        showAnimation = playing
    }

    /** A stopped row neither plays nor animates; clearing the flag leaves the row as it is. */
    override fun setStopped(stopped: Boolean) {
        if (stopped) {
            isVoicePlaying = false
            showAnimation = false
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ChatMessage && other.message.getMessageId() == message.getMessageId()

    override fun hashCode(): Int = message.getMessageId().hashCode()

    override fun toString(): String = "ChatMessage(${message.getMessageId()}, ${message.getMsgType()})"
}
