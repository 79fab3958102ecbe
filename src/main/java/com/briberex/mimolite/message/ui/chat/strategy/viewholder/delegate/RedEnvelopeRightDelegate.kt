/*
 * Supplies the chat list with the right-side red-envelope bubble. It reports its view type, offers
 * a one-entry long-press menu, and builds a holder whose click callback hands its value to the
 * chat page for sharing.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewRedEnvelopeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RedEnvelopeRightHolder
import unnamed.RightMessageDelegate

class RedEnvelopeRightDelegate : RightMessageDelegate<ItemMsgInnerViewRedEnvelopeBinding>() {
    override fun getViewType() = MsgItemViewType.RED_ENVELOPE_RIGHT

    /**
     * Delete is the only action, even when canRecall is true, and the item is not read.
     */
    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> = listOf(MsgLongClickAction.Delete)

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewRedEnvelopeBinding> = RedEnvelopeRightHolder {
        // When getChatPage() returns null the share is skipped, so late clicks are dropped
        // quietly.
        getChatPage()?.onMessageShare(it)
    }
}
