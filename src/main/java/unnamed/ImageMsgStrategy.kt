/*
 * Maps IMAGE_V2 messages to their bubble delegates by direction: sent messages use the right-side
 * delegate, received ones the left-side one.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.ImageV2MsgLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.ImageV2MsgRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/** Image messages (IMAGE_V2, the kind the app sends): the image bubble at either side. */
class ImageMsgStrategy : BaseMsgTypeStrategy() {
    /**
     * Built once per strategy, so each lookup for a direction gets the same delegate instance
     * back.
     */
    private val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.SEND to ImageV2MsgRightDelegate(),
        MsgDirection.RECEIVE to ImageV2MsgLeftDelegate(),
    )

    override fun getMsgType(): MsgType = MsgType.IMAGE_V2

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
