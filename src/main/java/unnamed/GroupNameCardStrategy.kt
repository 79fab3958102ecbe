/*
 * Maps group name card messages to their view holder delegates by direction: sent cards to the
 * right-side binder, received ones to the left-side delegate.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/** Group name cards in a chat: the card at either side. */
class GroupNameCardStrategy : BaseMsgTypeStrategy() {
    private val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.SEND to GroupNameCardRightBinder(),
        MsgDirection.RECEIVE to GroupNameCardLeftDelegate(),
    )

    override fun getMsgType(): MsgType = MsgType.GROUP_NAME_CARD

    /**
     * A system-direction lookup finds no entry and gets null.
     */
    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
