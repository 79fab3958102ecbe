/*
 * Chooses how a CALL_NET_ERROR message is shown. Received messages use the left-side single-call
 * delegate and sent messages use the right-side one. Callers get the delegate by looking up the
 * message direction in the map returned by getDelegates.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class CallNetErrorStrategy : DelegateBase() {
    override fun getMsgType(): MsgType {
        return MsgType.CALL_NET_ERROR
    }

    /**
     * Built once per strategy instance. getDelegates hands out this same map, so the delegate
     * objects are shared by every lookup on this instance.
     */
    val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>()
        .apply {
            set(
                MsgDirection.RECEIVE,
                SingleCallLeftDelegate()
            )
            set(
                MsgDirection.SEND,
                SingleCallRightDelegate()
            )
        }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return delegates
    }
}
