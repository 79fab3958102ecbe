/*
 * Maps LARGE_EMOTION messages to view-holder delegates by direction: received messages go to
 * LargeEmotionLeftProvider and sent ones to LargeEmotionRightProvider. The map is built once per
 * strategy instance and has no SYSTEM entry.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class LargeEmotionStrategy : BaseMsgTypeStrategy() {
    private val delegateMap = hashMapOf<MsgDirection, MsgViewHolderDelegate>().apply {
        put(MsgDirection.RECEIVE, LargeEmotionLeftProvider())
        put(MsgDirection.SEND, LargeEmotionRightProvider())
    }

    override fun getMsgType(): MsgType {
        return MsgType.LARGE_EMOTION
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegateMap
}
