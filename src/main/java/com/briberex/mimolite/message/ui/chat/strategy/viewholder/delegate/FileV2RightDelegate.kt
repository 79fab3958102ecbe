/*
 * Handles outgoing file rows. FILE_V2_RIGHT maps to the same FileV2VH used for incoming files. Its
 * reply callback is sent to the chat page resolved at click time, and the long-press menu is
 * fixed.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewFileV2Binding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.FileV2VH
import unnamed.RightMessageDelegate

/**
 * Chat file right-position delegate.
 *
 * Mounts [FileV2VH], shared with [FileV2LeftDelegate].
 */
class FileV2RightDelegate : RightMessageDelegate<ItemMsgInnerViewFileV2Binding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.FILE_V2_RIGHT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // This uses the same order as the left side, but Recall is always present; canRecall is
        // not read.
        return listOf(
            MsgLongClickAction.Forward,
            MsgLongClickAction.Delete,
            MsgLongClickAction.Recall,
            MsgLongClickAction.Reply
        )
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewFileV2Binding> {
        return FileV2VH(
            onReplyClick = { item -> getChatPage()?.onMessageReply(item) }
        )
    }
}
