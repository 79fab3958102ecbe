/*
 * Delegate group for incoming single-call messages. It reports the CALL_COMING message type. It
 * maps received messages to the left-side delegate and sent messages to the right-side delegate.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.SingleCallRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/**
 * 单人来电的代理
 */
class CallComingDelegates : DelegateBase() {
    override fun getMsgType(): MsgType =
        MsgType.CALL_COMING
    /**
     * The map is built once per instance; any direction other than RECEIVE and SEND has no
     * delegate here.
     */
    private val delegates: HashMap<MsgDirection, MsgViewHolderDelegate> =
        hashMapOf<MsgDirection, MsgViewHolderDelegate>(
            MsgDirection.RECEIVE to SingleCallLeftDelegate(),
            MsgDirection.SEND to SingleCallRightDelegate()
        )

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
