/*
 * Gives the chat list its view holder delegates for digital currency messages, with one delegate
 * for received messages and one for sent messages.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class DigitalCurrencyStrategy : BaseMsgTypeStrategy() {
    override fun getMsgType(): MsgType =
        MsgType.DIGITAL_CURRENCY
    /**
     * The map is built once per strategy and returned as is by getDelegates, and directions other
     * than RECEIVE and SEND have no entry.
     */
    private val delegates: Map<MsgDirection, MsgViewHolderDelegate> =
        HashMap<MsgDirection, MsgViewHolderDelegate>().apply {
            put(MsgDirection.RECEIVE, ReceiveDigitalCurrencyDelegate())
            put(MsgDirection.SEND, SendDigitalCurrencyDelegate())
        }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
