/*
 * Handles outgoing video messages in the chat list. It supplies a VideoV2RightVH whose media and
 * item clicks go to the chat page, and it builds the long-press menu from the content's bind
 * arguments and the message status.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewVideoRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.VideoV2RightVH
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.entity.sdk.BindViewArgs
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RightMessageDelegate

class VideoV2MsgRightDelegate : RightMessageDelegate<ItemMsgInnerViewVideoRightBinding>() {

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.VIDEO_V2_RIGHT
    }

    /**
     * With a null chat page the callbacks do nothing. An item click is routed to
     * onMessageImageClick.
     */
    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewVideoRightBinding> {
        return VideoV2RightVH(
            onMediaClick = { content, v ->
                getChatPage()?.onMediaClick(content, v)
            },
            onItemClick = { chatItem, v ->
                getChatPage()?.onMessageImageClick(chatItem, v)
            }
        )
    }

    override fun getMenuItems(item: ChatItem, showRecall: Boolean): List<MsgLongClickAction> {
        // The cast throws for any content that is not VideoV2Content.
        val content = item.content as AbsContent.VideoV2Content
        val args: BindViewArgs = content.bindViewHolderArgs
        // Case 1 always gives the menu, and case 0 gives it only when the status is SUCCESS. Case
        // 0 while the status is anything else, or any other case value, gives an empty list.
        val showCopy =
            args.case == 1 || (args.case == 0 && item.status == MsgStatus.SUCCESS)
        return if (showCopy) {
            // The list is fixed at these four actions in this order, with Recall always included.
            listOf(
                MsgLongClickAction.Forward,
                MsgLongClickAction.Reply,
                MsgLongClickAction.Delete,
                MsgLongClickAction.Recall
            )
        } else {
            emptyList()
        }
    }
}
