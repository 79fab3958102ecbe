/*
 * Handles outgoing image rows. IMAGE_V2_RIGHT maps to an ImageV2RightVH whose media clicks hand
 * the content and the tapped view to the chat page resolved at click time. The long-press menu is
 * fixed.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.ImageV2RightVH
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RightMessageDelegate

/**
 * Chat IMAGE_V2 right-position delegate.
 *
 * Mounts [ImageV2RightVH]; media clicks are forwarded with the clicked view.
 */
class ImageV2MsgRightDelegate : RightMessageDelegate<ItemMsgInnerViewImageRightBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.IMAGE_V2_RIGHT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // The menu holds these four entries in this order regardless of item or canRecall, so
        // Recall is present even when canRecall is false.
        return listOf(
            MsgLongClickAction.Forward,
            MsgLongClickAction.Reply,
            MsgLongClickAction.Delete,
            MsgLongClickAction.Recall
        )
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewImageRightBinding> {
        return ImageV2RightVH(
            onMediaClick = { content, view ->
                getChatPage()?.onMediaClick(content, view)
            }
        )
    }
}
