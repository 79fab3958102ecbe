/*
 * Binds the base custom event handling to the red-envelope-returned event type.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent

class CustomEventHandler : BaseCustomEventHandler() {

    override fun getEventType(): CustomMsgEvent {
        return CustomMsgEvent.TYPE_RED_ENVELOPE_RETURNED
    }
}
