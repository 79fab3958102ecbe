/*
 * Supplies the FILE_V2 message type and its per-direction view delegates: sent messages get
 * FileV2RightDelegate, received ones FileV2LeftDelegate.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.FileV2LeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.FileV2RightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/** File messages (FILE_V2): the file bubble at either side. */
class FileMsgStrategy : BaseMsgTypeStrategy() {
    /**
     * Built once with the strategy, so every lookup for a direction returns the same delegate
     * instance rather than a new one.
     */
    private val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.SEND to FileV2RightDelegate(),
        MsgDirection.RECEIVE to FileV2LeftDelegate(),
    )

    override fun getMsgType(): MsgType = MsgType.FILE_V2

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
