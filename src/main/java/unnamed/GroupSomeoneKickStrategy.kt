/*
 * Binds the group-member-kicked message type to a single view delegate that renders
 * system-direction messages.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

import java.util.HashMap

/**
 * 群成员被踢提醒
 */
class GroupSomeoneKickStrategy : BaseMsgTypeStrategy() {

    /**
     * Only SYSTEM is mapped, so a lookup for any other direction finds no delegate; getDelegates
     * returns this same map instance.
     */
    val strategies: HashMap<MsgDirection, MsgViewHolderDelegate> = HashMap<MsgDirection, MsgViewHolderDelegate>().apply {
        put(MsgDirection.SYSTEM, GroupSomeoneKickItemProvider())
    }

    override fun getMsgType(): MsgType {
        return MsgType.GROUP_SOMEONE_KICK
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return strategies
    }
}
