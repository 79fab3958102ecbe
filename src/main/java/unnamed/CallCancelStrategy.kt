/*
 * Supplies the view-holder delegates for call-cancel messages. Received messages use the left
 * delegate and sent ones the right delegate.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class CallCancelStrategy : DelegateBase() {

    override fun getMsgType(): MsgType =
        MsgType.CALL_CANCEL

    /**
     * One map with both delegates is built for each strategy instance.
     */
    val delegatesByDirection = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.RECEIVE to SingleCallLeftDelegate(),
        MsgDirection.SEND to SingleCallRightDelegate()
    )

    /**
     * Every call returns this same map instance.
     */
    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> =
        delegatesByDirection
}
