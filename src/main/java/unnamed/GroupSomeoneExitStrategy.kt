/*
 * Gives GROUP_SOMEONE_EXIT messages one view delegate, for SYSTEM direction only.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class GroupSomeoneExitStrategy : BaseMsgTypeStrategy() {
    private val strategies: HashMap<MsgDirection, MsgViewHolderDelegate> = hashMapOf()

    init {
        strategies[MsgDirection.SYSTEM] = GroupSomeoneExitItem()
    }

    override fun getMsgType() = MsgType.GROUP_SOMEONE_EXIT

    /**
     * Returns the same map instance, not a copy.
     */
    override fun getDelegates() = strategies
}
