/*
 * Describes a call the remote side cancelled while connecting: it is reported with the call-end
 * message type and its own custom event.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.constant.MsgType

class CallRemoteCancelMsgType : CallVoipContentBase() {

    override val msgType: MsgType
        get() = MsgType.CALL_END

    override fun getCustomMsgEvent(): CustomMsgEvent =
        CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_DURING_CONNECT
}
