/*
 * Supplies the chat view-holder delegates for DAPP_CARD messages, one per direction: received
 * cards use DappCardLeftItem and sent cards use SendDappCardStrategy. The map is built once for
 * each strategy instance, and getDelegates returns that same map.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class DappCardMsgTypeStrategy : BaseMsgTypeStrategy() {
    override fun getMsgType(): MsgType {
        return MsgType.DAPP_CARD
    }

    private val strategies: HashMap<MsgDirection, MsgViewHolderDelegate> = HashMap<MsgDirection, MsgViewHolderDelegate>().apply {
        put(MsgDirection.RECEIVE,DappCardLeftItem())
        put(MsgDirection.SEND,SendDappCardStrategy())
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = strategies
}
