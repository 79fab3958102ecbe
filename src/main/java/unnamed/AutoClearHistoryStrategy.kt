/*
 * Binds the auto-clear-history message type to a single view delegate, registered only under the
 * SYSTEM direction. getDelegates returns the live map, so messages with any other direction have
 * no delegate here.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class AutoClearHistoryStrategy : BaseMsgTypeStrategy() {


    @JvmField
    val handlersByDirection = HashMap<MsgDirection, MsgViewHolderDelegate>()


    init {
        handlersByDirection[MsgDirection.SYSTEM] = AutoClearHistoryItem()
    }


    override fun getMsgType(): MsgType {
        return MsgType.AUTO_CLEAR_HISTORY
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return handlersByDirection
    }

}
