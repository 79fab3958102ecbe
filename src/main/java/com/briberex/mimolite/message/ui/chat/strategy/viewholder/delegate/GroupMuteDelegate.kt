/*
 * Shows a group mute notice. The holder casts the content to GroupMuteContent, builds a
 * GroupMuteNoticeFormatter, lets the content turn it into span text and sets that text on the
 * notice view. Unlike the other group notice holders, this one also passes the row's binding to
 * the formatter.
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

class GroupMuteDelegate : BaseMessageItem() {
    class GroupNoticeVH(binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {

        val binding: ViewBinding = binding

        override fun bindData(message: ChatMessage) {
            val noticeBinding = binding as ItemMsgGroupNoticeBinding
            val content = message.content as AbsContent.GroupMuteContent
            // The formatter receives the content and the binding, so whatever it builds can depend
            // on this row's views.
            val spanText = GroupMuteNoticeFormatter(content, noticeBinding)
            noticeBinding.tvNotice.text = content.obtainSpanText(spanText)
        }
    }

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_MUTE
    }

    /**
     * Each call inflates a fresh notice row that is not yet attached to the parent.
     */
    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        return GroupNoticeVH(ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
