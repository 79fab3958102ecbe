/*
 * Supplies the chat list with the left-side red-envelope bubble. It reports its view type, offers
 * a one-entry long-press menu, and builds a holder whose click callback hands its value to the
 * chat page for sharing.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewRedEnvelopeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem
import unnamed.RedEnvelopeLeftHolder

class RedEnvelopeLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewRedEnvelopeBinding>() {
    override fun getViewType() = MsgItemViewType.RED_ENVELOPE_LEFT

    /**
     * Only Delete is returned; neither the item nor canRecall affects the list.
     */
    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> = listOf(MsgLongClickAction.Delete)

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewRedEnvelopeBinding> = RedEnvelopeLeftHolder {
        // The ?. call skips the share when getChatPage() returns null, so a click with no page
        // attached does nothing.
        getChatPage()?.onMessageShare(it)
    }
}
