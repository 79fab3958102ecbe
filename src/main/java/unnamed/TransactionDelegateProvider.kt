/*
 * Supplies the view holder delegates for transaction messages: a left delegate for received
 * messages and a right one for sent ones. The map is filled once in init and returned as-is by
 * getDelegates.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.TransactionLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.TransactionRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class TransactionDelegateProvider : DelegateBase() {

    @JvmField
    val delegates: HashMap<MsgDirection, MsgViewHolderDelegate>
    override fun getMsgType(): MsgType {
        return MsgType.TRANSACTION
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> {
        return delegates
    }

    init {
        // Directions other than RECEIVE and SEND get no entry, so lookups for them return null.
        delegates = HashMap()
        delegates.put(MsgDirection.RECEIVE, TransactionLeftDelegate())
        delegates.put(MsgDirection.SEND, TransactionRightDelegate())
    }
}
