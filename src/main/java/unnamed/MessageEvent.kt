/*
 * Event carrying an outgoing AbsMessage; equality and hash depend only on onCommitToSdk.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsMessage

data class MessageEvent(val onCommitToSdk: AbsMessage) : AbstractPlaceholderAdapter() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEvent) return false
        if (onCommitToSdk != other.onCommitToSdk) return false

        return true
    }

    override fun hashCode(): Int {
        return onCommitToSdk.hashCode()
    }

    override fun toString(): String {
        // The text uses the name UIEventAddOutgoingMessage rather than this class's name.
        return "UIEventAddOutgoingMessage(onCommitToSdk=$onCommitToSdk)"
    }
}
