/*
 * Handles outgoing merged-message rows. COMBINE_RIGHT maps to an AckReadItemDelegate holder, built
 * on the same ItemMsgInnerViewCombineBinding as the left side, with a fixed long-press menu.
 * Content clicks are forwarded to the chat page looked up at click time.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCombineBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.AckReadItemDelegate
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RightMessageDelegate

/**
 * Chat merged-message right-position delegate.
 *
 * Mode mirrors [CombineLeftDelegate], mounts [AckReadItemDelegate].
 */
class CombineRightDelegate : RightMessageDelegate<ItemMsgInnerViewCombineBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.COMBINE_RIGHT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // The menu always holds these four entries in this order; canRecall and item are not read.
        return listOf(
            MsgLongClickAction.Forward,
            MsgLongClickAction.Reply,
            MsgLongClickAction.Delete,
            MsgLongClickAction.Recall
        )
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewCombineBinding> {
        return AckReadItemDelegate(
            onContentItemClick = { item -> getChatPage()?.onMessageRevoke(item) }
        )
    }
}
