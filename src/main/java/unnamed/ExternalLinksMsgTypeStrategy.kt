/*
 * Maps message direction to the view delegate for external-link messages; the map is built once
 * per strategy, so each direction reuses one delegate instance.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/** External-link messages: received ones on the left, sent ones on the right. */
class ExternalLinksMsgTypeStrategy : BaseMsgTypeStrategy() {
    override fun getMsgType(): MsgType = MsgType.EXTERNAL_LINKS

    /**
     * A lookup for any direction besides these two finds nothing.
     */
    private val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.RECEIVE to ExternalLinkLeftItemDelegate(),
        MsgDirection.SEND to ExternalLinkRightItemDelegate(),
    )

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
