package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.constant.MsgType

/**
 * The peer's call invite ("s_10020"): a CALL_COMING message, which opens the incoming-call screen
 * when it arrives and stays in the chat as the call's record.
 */
class CallInviteHandler : CallVoipContentBase() {
    override val msgType: MsgType
        get() = MsgType.CALL_COMING

    override fun getCustomMsgEvent(): CustomMsgEvent = CustomMsgEvent.TYPE_CALL_REMOTE_CALL_INCOMING
}
