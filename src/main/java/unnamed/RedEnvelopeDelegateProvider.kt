/*
 * Supplies the view delegates for red envelope messages, keyed by message direction. Received
 * messages use the left delegate and sent messages use the right one.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.RedEnvelopeLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.RedEnvelopeRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class RedEnvelopeDelegateProvider : DelegateBase() {

    /**
     * The map is built once per provider, and getDelegates returns this same instance on every
     * call.
     */
    private val delegates =
        hashMapOf<MsgDirection, MsgViewHolderDelegate>(
            MsgDirection.RECEIVE to RedEnvelopeLeftDelegate(),
            MsgDirection.SEND to RedEnvelopeRightDelegate(),
        )

    /**
     * Ties this provider to red envelope messages only.
     */
    override fun getMsgType(): MsgType {
        return MsgType.RED_ENVELOPE
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return delegates
    }

}
