package unnamed

import com.briberex.mimolite.sdk.im.api.AbsMessage

/**
 * One message row of a chat list: the SDK message, plus the state the row keeps for itself (voice
 * playback and its animation).
 */
interface ChatItem : AbsMessage {

    /** The SDK message itself: the SDK downloads attachments and marks voice messages listened by it. */
    val attachmentKey: AbsMessage

    /** True while this row's voice clip plays. */
    var isVoicePlaying: Boolean

    /** True while the row's voice wave animates. */
    var showAnimation: Boolean

    fun setPlaying(playing: Boolean)

    fun setStopped(stopped: Boolean)
}
