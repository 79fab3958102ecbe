/*
 * Supplies the view-holder delegates for ended-call messages, keyed by direction: received calls
 * use the left delegate and sent calls use the right one.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class CallMessageHandler : DelegateBase() {
    /**
     * Delegates of its own: each chat list's set points them to that list's page.
     */
    private val delegateMap: HashMap<MsgDirection, MsgViewHolderDelegate> = hashMapOf(
        MsgDirection.RECEIVE to SingleCallLeftDelegate(),
        MsgDirection.SEND to SingleCallRightDelegate()
    )

    /**
     * Returns the map itself, not a copy, so every caller shares these same two delegates.
     */
    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegateMap

    override fun getMsgType(): MsgType = MsgType.CALL_END
}
