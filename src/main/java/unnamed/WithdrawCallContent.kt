/*
 * Event handler type bound to the TYPE_NOTIFY_WITHDRAW custom message event.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent

class WithdrawCallContent : BaseCustomEventHandler() {
    override fun getEventType(): CustomMsgEvent {
        return CustomMsgEvent.TYPE_NOTIFY_WITHDRAW
    }
}
