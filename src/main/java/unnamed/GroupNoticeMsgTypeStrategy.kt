/*
 * Binds group-notice messages to a single view delegate, which is registered only for the system
 * direction.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class GroupNoticeMsgTypeStrategy : BaseMsgTypeStrategy() {

    /**
     * One map per instance. getDelegates returns it directly, so callers can change it.
     */
    private val delegateMap: HashMap<MsgDirection, MsgViewHolderDelegate> =
        hashMapOf(MsgDirection.SYSTEM to GroupNoticeItemProvider())

    override fun getMsgType(): MsgType =
        MsgType.GROUP_NOTICE

    override fun getDelegates(): MutableMap<MsgDirection, MsgViewHolderDelegate> {
        return delegateMap
    }
}
