package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/** A recalled message: one notice row (with re-edit for my own text), whoever sent it. */
class RecalledTextStrategy : BaseMsgTypeStrategy() {
    private val delegates = RecalledMessageItem().let { item ->
        hashMapOf<MsgDirection, MsgViewHolderDelegate>(MsgDirection.SYSTEM to item, MsgDirection.SEND to item, MsgDirection.RECEIVE to item)
    }

    override fun getMsgType(): MsgType = MsgType.RECALLED_TEXT

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
