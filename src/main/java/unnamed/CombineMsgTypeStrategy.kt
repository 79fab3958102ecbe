/*
 * Gives the display strategy for merged messages: it reports MsgType.COMBINE and maps each message
 * direction to a view-holder delegate, with received messages going to CombineLeftDelegate and
 * sent messages to CombineRightDelegate.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.CombineLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.CombineRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/**
 * 负责合并消息的display策略
 */
class CombineMsgTypeStrategy : BaseMsgTypeStrategy() {
    override fun getMsgType(): MsgType =
        MsgType.COMBINE

    /**
     * This map is filled once in init and returned as-is by getDelegates, so a direction other
     * than RECEIVE or SEND has no entry.
     */
    private val delegates: HashMap<MsgDirection, MsgViewHolderDelegate> = hashMapOf()

    init {
        delegates[MsgDirection.RECEIVE] = CombineLeftDelegate()
        delegates[MsgDirection.SEND] = CombineRightDelegate()
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
