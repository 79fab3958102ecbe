/*
 * Shows a notice for a group manager being set. The holder casts the message content to
 * GroupSetManagerContent, wraps it in a GroupSetManagerNoticeFormatter, and sets the span text
 * that the content builds from that formatter on the single notice text view of the shared layout.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseMessageItem
import unnamed.BaseMessageViewHolder
import unnamed.ChatMessage

class GroupSetManagerDelegate : BaseMessageItem() {

    class GroupNoticeVH(binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {

        val binding: ViewBinding = binding

        override fun bindData(message: ChatMessage) {
            val noticeBinding = binding as ItemMsgGroupNoticeBinding
            // The cast throws for any other content type, so this holder depends on the view type
            // matching the message.
            val content = message.content as AbsContent.GroupSetManagerContent
            // A new formatter is created on every bind, so a recycled holder never keeps the
            // previous message's content.
            val spanText = GroupSetManagerNoticeFormatter(content)
            noticeBinding.tvNotice.text = content.obtainSpanText(spanText)
        }
    }

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_SET_MANAGER
    }

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        return GroupNoticeVH(ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
