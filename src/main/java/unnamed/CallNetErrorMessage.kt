/*
 * Call content that reports itself as a call network error and maps to the remote-network-error
 * custom event.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.constant.MsgType

class CallNetErrorMessage: CallVoipContentBase() {
    override val msgType: MsgType
        get() = MsgType.CALL_NET_ERROR

    override fun getCustomMsgEvent(): CustomMsgEvent =
        CustomMsgEvent.TYPE_CALL_REMOTE_NET_ERROR
}
