/*
 * Message type strategy for GROUP_NAME_CHANGE messages. Its delegate map has a single entry, which
 * renders the SYSTEM direction with SystemMsgViewHolderDelegate.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class GroupNameChangeStrategy : BaseMsgTypeStrategy() {
    /**
     * getDelegates returns this map itself, not a copy, so callers can change it.
     */
    private val strategies: HashMap<MsgDirection, MsgViewHolderDelegate> = HashMap()

    init {
        strategies[MsgDirection.SYSTEM] = SystemMsgViewHolderDelegate()
    }

    override fun getMsgType(): MsgType {
        return MsgType.GROUP_NAME_CHANGE
    }

    override fun getDelegates(): MutableMap<MsgDirection, MsgViewHolderDelegate> {
        return strategies
    }
}
