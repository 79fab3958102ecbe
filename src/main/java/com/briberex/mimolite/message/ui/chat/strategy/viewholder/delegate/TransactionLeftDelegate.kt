/*
 * Supplies the chat list with the left-side transaction bubble. It reports its view type, allows
 * only Delete on long press, and builds a holder whose callback reports the chosen message to the
 * chat page.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTransactionBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem
import unnamed.TransactionLeftHolder

class TransactionLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewTransactionBinding>() {
    override fun getViewType() = MsgItemViewType.TRANSACTION_LEFT

    /**
     * A fixed single-entry menu; canRecall and the item are not consulted.
     */
    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> = listOf(MsgLongClickAction.Delete)

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTransactionBinding> = TransactionLeftHolder {
        // The holder's value goes to onMessageSelect, or nowhere if getChatPage() is null.
        getChatPage()?.onMessageSelect(it)
    }

}
