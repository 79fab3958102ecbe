/*
 * Handles incoming video messages in the chat list. It supplies a VideoV2LeftVH whose click
 * callbacks go to the chat page, and it decides the long-press menu from the content's bind
 * arguments and the send status. When no actions are allowed the menu list is empty.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewVideoLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.VideoV2LeftVH
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.entity.sdk.BindViewArgs
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem

class VideoV2MsgLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewVideoLeftBinding>() {

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.VIDEO_V2_LEFT
    }

    /**
     * Every callback uses a safe call, so clicks made while getChatPage returns null are dropped.
     */
    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewVideoLeftBinding> {
        return VideoV2LeftVH(
            onMediaClick = { content, v ->
                getChatPage()?.onMediaClick(content, v)
            },
            onContentClick = { chatItem, v ->
                getChatPage()?.onMessageFileClick(chatItem, v)
            },
            onContentLongClick = { chatItem, v ->
                getChatPage()?.onMessageImageClick(chatItem, v)
            }
        )
    }

    override fun getMenuItems(item: ChatItem, showRecall: Boolean): List<MsgLongClickAction> {
        // The cast throws unless the item holds VideoV2Content.
        val content = item.content as AbsContent.VideoV2Content
        val args: BindViewArgs = content.bindViewHolderArgs
        // For example, case 1 shows the menu for any status. Case 0 shows it only when the status
        // is SUCCESS, so case 0 with another status gives an empty list. Any other case value also
        // gives an empty list.
        val showCopy =
            args.case == 1 || (args.case == 0 && item.status == MsgStatus.SUCCESS)
        return if (showCopy) {
            // When shown, the actions are ordered Forward, Reply and Delete, and Recall is added
            // last only when the caller passes showRecall as true.
            arrayListOf<MsgLongClickAction>().apply {
                add(MsgLongClickAction.Forward)
                add(MsgLongClickAction.Reply)
                add(MsgLongClickAction.Delete)
                if (showRecall) {
                    add(MsgLongClickAction.Recall)
                }
            }
        } else {
            emptyList()
        }
    }
}
