/*
 * Links the group-introduction message type to a single view-holder delegate, used only for
 * system-direction messages. getDelegates returns this same map on every call, so no other
 * direction has a delegate.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.GroupIntroductionDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class GroupIntroMsgStrategy : BaseMsgTypeStrategy() {
    private val viewHoldersByDirection: HashMap<MsgDirection, MsgViewHolderDelegate> =
        hashMapOf(MsgDirection.SYSTEM to GroupIntroductionDelegate())

    override fun getMsgType() = MsgType.GROUP_INTRODUCTION

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return viewHoldersByDirection
    }
}
