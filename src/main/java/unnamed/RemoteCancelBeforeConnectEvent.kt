/*
 * Supplies TYPE_CALL_REMOTE_CANCEL_BEFORE_CONNECT as this call content's custom message event.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent

/**
 * 对方通话前取消通话事件
 */
class RemoteCancelBeforeConnectEvent : CallVoipContentBase() {

    override fun getCustomMsgEvent() = CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_BEFORE_CONNECT

}
