/*
 * Message type strategy for TOPIC_CARD: getDelegates maps RECEIVE to the left card delegate and
 * SEND to the right one.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class TopicCardStrategy : BaseMsgTypeStrategy() {

    override fun getMsgType(): MsgType = MsgType.TOPIC_CARD

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = directionStrategies

    /**
     * Built once at construction; getDelegates returns this same map each call.
     */
    val directionStrategies = hashMapOf<MsgDirection, MsgViewHolderDelegate>().apply {
        put(MsgDirection.RECEIVE, TopicCardLeftStrategy())
        put(MsgDirection.SEND, TopicCardRightStrategy())
    }
}
