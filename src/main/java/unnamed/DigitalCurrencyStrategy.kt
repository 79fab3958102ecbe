package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class DigitalCurrencyStrategy : BaseMsgTypeStrategy() {
    override val msgType: MsgType
        get() = MsgType.DIGITAL_CURRENCY
    /**
     * One view holder delegate per direction, so received and sent digital currency messages
     * render differently.
     */
    override val delegates: Map<MsgDirection, MsgViewHolderDelegate> =
        HashMap<MsgDirection, MsgViewHolderDelegate>().apply {
            put(MsgDirection.RECEIVE, ReceiveDigitalCurrencyDelegate())
            put(MsgDirection.SEND, SendDigitalCurrencyDelegate())
        }
}
