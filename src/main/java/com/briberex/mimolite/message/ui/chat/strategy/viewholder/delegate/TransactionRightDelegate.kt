/*
 * Supplies the chat list with the right-side transaction bubble. It reports its view type, allows
 * only Delete on long press, and builds a holder whose callback reports the chosen message to the
 * chat page.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTransactionBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RightMessageDelegate
import unnamed.TransactionRightHolder

class TransactionRightDelegate : RightMessageDelegate<ItemMsgInnerViewTransactionBinding>() {
    override fun getViewType() = MsgItemViewType.TRANSACTION_RIGHT

    /**
     * Returns Delete alone for every item, ignoring canRecall.
     */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> =
        listOf(MsgLongClickAction.Delete)

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTransactionBinding> = TransactionRightHolder {
        // Selection is forwarded to onMessageSelect, and the call is skipped when no chat page is
        // attached.
        getChatPage()?.onMessageSelect(it)
    }
}
