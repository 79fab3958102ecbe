/*
 * Supplies the view-holder delegates for TRANSACTION_V2 messages, one for each direction. Received
 * messages use the left delegate and sent messages use the right one.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.TransactionV2LeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.TransactionV2RightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class TransactionMessageDelegates : DelegateBase() {

    override fun getMsgType(): MsgType =
        MsgType.TRANSACTION_V2

    /**
     * Built once for each instance. getDelegates returns this same mutable map typed as a
     * read-only Map. Directions other than RECEIVE and SEND have no entry.
     */
    private val delegates: MutableMap<MsgDirection, MsgViewHolderDelegate> =
        hashMapOf<MsgDirection, MsgViewHolderDelegate>().apply {
            put(MsgDirection.RECEIVE, TransactionV2LeftDelegate())
            put(MsgDirection.SEND, TransactionV2RightDelegate())
        }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
