/*
 * CallVoipContentBase subtype that reports the TYPE_CALL_MYCALL_REJECT custom message event.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent

class CallRejectEvent : CallVoipContentBase() {

    override fun getCustomMsgEvent(): CustomMsgEvent {
        return CustomMsgEvent.TYPE_CALL_MYCALL_REJECT
    }
}
