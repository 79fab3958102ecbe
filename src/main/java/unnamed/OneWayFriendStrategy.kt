/*
 * Provides the delegate map for one-way-friend messages. Only the SYSTEM direction is mapped, to a
 * system tip delegate, so other directions find no entry.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class OneWayFriendStrategy : BaseMsgTypeStrategy() {
    val strategiesByDirection = hashMapOf<MsgDirection, MsgViewHolderDelegate>().apply {
        put(MsgDirection.SYSTEM, SystemMsgViewHolderDelegate(MsgItemViewType.ONE_WAY_FRIEND_TIP))
    }

    override fun getMsgType(): MsgType = MsgType.ONE_WAY_FRIEND

    /**
     * Returns the field itself, so changes made through the result change this strategy's mapping.
     */
    override fun getDelegates(): MutableMap<MsgDirection, MsgViewHolderDelegate> {
        return strategiesByDirection
    }
}
