/*
 * Configures name-card messages with one delegate for the receive direction and one for send,
 * created once per instance. The forward rule is the base rule copied with its first field set to
 * false.
 */
package unnamed

import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule

class NameCardForwardRule : DelegateBase() {
    private val handlers = hashMapOf(
        MsgDirection.RECEIVE to NameCardReceiveDelegate(),
        MsgDirection.SEND to NameCardSendDelegate()
    )
    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> =
        handlers

    override fun getForwardRule(): ForwardTextualizeRule {
        return super.getForwardRule().copy(false)
    }

    override fun getMsgType(): MsgType =
        MsgType.NAME_CARD
}
