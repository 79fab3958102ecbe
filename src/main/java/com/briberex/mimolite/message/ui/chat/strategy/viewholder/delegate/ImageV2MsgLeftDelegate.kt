/*
 * Handles incoming image rows. It reports IMAGE_V2_LEFT, builds the long-press menu and creates an
 * ImageV2LeftVH. Media clicks pass both the content and the tapped view to the chat page, which is
 * looked up when the click happens, so nothing is sent while getChatPage() returns null.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.ImageV2LeftVH
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem

/**
 * Chat IMAGE_V2 left-position delegate.
 *
 * Mounts [ImageV2LeftVH]; media clicks are forwarded with the clicked view.
 */
class ImageV2MsgLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewImageLeftBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.IMAGE_V2_LEFT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // Forward, Reply and Delete always appear, in that order; Recall is appended only when
        // canRecall is true.
        val actions = mutableListOf<MsgLongClickAction>()
        actions.add(MsgLongClickAction.Forward)
        actions.add(MsgLongClickAction.Reply)
        actions.add(MsgLongClickAction.Delete)
        if (canRecall) {
            actions.add(MsgLongClickAction.Recall)
        }
        return actions
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewImageLeftBinding> {
        return ImageV2LeftVH(
            onMediaClick = { content, view ->
                getChatPage()?.onMediaClick(content, view)
            }
        )
    }
}
