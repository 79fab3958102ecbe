/*
 * Supplies the view delegates for image messages: the right-side delegate for sent messages and
 * the left-side one for received ones.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class ImageMsgTypeStrategy : BaseMsgTypeStrategy() {
    private val handlers = HashMap<MsgDirection, MsgViewHolderDelegate>()

    init {
        handlers[MsgDirection.SEND] = ImageRightMsgDelegate()
        handlers[MsgDirection.RECEIVE] = ImageLeftMsgDelegate()
    }

    override fun getMsgType(): MsgType {
        return MsgType.IMAGE
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        // Only SEND and RECEIVE have entries, so any other direction finds no delegate.
        return handlers
    }

}
