/*
 * Supplies view-holder delegates for TRIBE_NAME_CARD messages. It uses TribeNameCardLeftItem for
 * received messages and TribeNameCardRightItem for sent ones, and both are put into the map once,
 * at construction.
 */
package unnamed

import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class TribeNameCardMsgStrategy : DelegateBase() {
    private val handlers: HashMap<MsgDirection, MsgViewHolderDelegate> = HashMap()

    init {
        handlers[MsgDirection.RECEIVE] = TribeNameCardLeftItem()
        handlers[MsgDirection.SEND] = TribeNameCardRightItem()
    }

    override fun getMsgType(): MsgType {
        return MsgType.TRIBE_NAME_CARD
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return handlers
    }
}
