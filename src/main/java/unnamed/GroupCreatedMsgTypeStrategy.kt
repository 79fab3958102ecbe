/*
 * Message-type strategy for group-created messages. It reports MsgType.GROUP_CREATED and registers
 * a delegate only for the SYSTEM direction.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.GroupCreatedDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class GroupCreatedMsgTypeStrategy : BaseMsgTypeStrategy() {

    private val viewHolders: HashMap<MsgDirection, MsgViewHolderDelegate> = HashMap()


    init {
        // No other direction has an entry, so looking one up in the returned map yields null.
        viewHolders[MsgDirection.SYSTEM] = GroupCreatedDelegate()

    }

    override fun getMsgType(): MsgType {
        return MsgType.GROUP_CREATED
    }

    /**
     * Returns the backing HashMap itself rather than a copy.
     */
    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return viewHolders
    }
}
