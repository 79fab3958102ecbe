/*
 * Maps GROUP_NOTICE_CHANGED messages to one view-holder delegate, GroupNoticeChangedMsgItem, under
 * the SYSTEM direction. SEND and RECEIVE have no entry in this map.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class GroupNoticeChangedStrategy : BaseMsgTypeStrategy() {
    private val delegateMap = hashMapOf<MsgDirection, MsgViewHolderDelegate>().apply {
        put(MsgDirection.SYSTEM, GroupNoticeChangedMsgItem())
    }

    override fun getMsgType(): MsgType {
        return MsgType.GROUP_NOTICE_CHANGED
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegateMap
}
