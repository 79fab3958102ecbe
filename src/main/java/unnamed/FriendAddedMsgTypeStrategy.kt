/*
 * Maps the friend-added message type to the view holder delegate that draws it, keyed by message
 * direction; the map is filled once at construction and handed out as is by getDelegates.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class FriendAddedMsgTypeStrategy : BaseMsgTypeStrategy() {
    private val handlers: HashMap<MsgDirection, MsgViewHolderDelegate> = HashMap()

    init {
        // Only SYSTEM gets a delegate; other directions have no entry in the returned map.
        handlers[MsgDirection.SYSTEM] = SystemMsgViewHolderDelegate(MsgItemViewType.FRIEND_ADDED)
    }

    override fun getMsgType(): MsgType {
        return MsgType.FIEND_ADDED
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        // The live map is returned, not a copy.
        return handlers
    }
}
