/*
 * Supplies the chat list with the right-side second-style transaction bubble. It reports its view
 * type, permits only Delete on long press, and builds a RedPacketBubbleBackground holder whose
 * callback asks the chat page to retry a message.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewV2TransactionBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RedPacketBubbleBackground
import unnamed.RightMessageDelegate

class TransactionV2RightDelegate : RightMessageDelegate<ItemMsgInnerViewV2TransactionBinding>() {
    override fun getViewType() = MsgItemViewType.TRANSACTION_V2_RIGHT

    /**
     * A one-entry Delete menu for every item, whatever canRecall is.
     */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> =
        listOf(MsgLongClickAction.Delete)

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewV2TransactionBinding> = RedPacketBubbleBackground {
        // Forwards the holder's value to onMessageRetry, doing nothing if getChatPage() returns
        // null.
        getChatPage()?.onMessageRetry(it)
    }
}
