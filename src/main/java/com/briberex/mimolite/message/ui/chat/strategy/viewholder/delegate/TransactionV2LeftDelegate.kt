/*
 * Supplies the chat list with the left-side second-style transaction bubble. It reports its view
 * type, permits only Delete on long press, and builds a holder whose callback asks the chat page
 * to retry a message.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewV2TransactionBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem
import unnamed.TransactionV2LeftHolder

class TransactionV2LeftDelegate : BaseLeftDelegate<ItemMsgInnerViewV2TransactionBinding>() {
    override fun getViewType() = MsgItemViewType.TRANSACTION_V2_LEFT

    /**
     * Only Delete is offered, independent of canRecall and the item.
     */
    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> = listOf(MsgLongClickAction.Delete)

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewV2TransactionBinding> = TransactionV2LeftHolder {
        // The holder's value is passed to onMessageRetry; a null chat page turns the click into a
        // no-op.
        getChatPage()?.onMessageRetry(it)
    }
}
