package unnamed

import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule

/**
 * Name-card messages, with separate delegates for received and sent.
 */
class NameCardForwardRule : DelegateBase() {
    private val handlers = hashMapOf(
        MsgDirection.RECEIVE to NameCardReceiveDelegate(),
        MsgDirection.SEND to NameCardSendDelegate()
    )
    override val delegates: Map<MsgDirection, MsgViewHolderDelegate>?
        get() = handlers

    override fun getForwardTextualizeRule(): ForwardTextualizeRule {
        // Reuses the base rule with its first field set to false for name cards.
        return super.getForwardTextualizeRule().copy(false)
    }

    override val type: MsgType
        get() = MsgType.NAME_CARD
}
