/*
 * Shows a notice for a single member being muted in a group. bindData casts the content to
 * GroupSingleMuteContent and sets the text built with a GroupSingleMuteNoticeFormatter for that
 * content on the notice view. createViewHolder inflates the shared group notice layout without
 * attaching it.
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

class GroupSingleMuteDelegate : BaseMessageItem() {

    class GroupNoticeVH(binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {

        val binding: ViewBinding = binding

        override fun bindData(message: ChatMessage) {
            val noticeBinding = binding as ItemMsgGroupNoticeBinding
            // The cast throws if this view type is given a message whose content is not
            // GroupSingleMuteContent.
            val content = message.content as AbsContent.GroupSingleMuteContent
            // The formatter is built per bind from this message's content, so rebinding a recycled
            // row picks up the new content.
            noticeBinding.tvNotice.text = content.obtainSpanText(GroupSingleMuteNoticeFormatter(content))
        }
    }

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_SINGLE_MUTE
    }

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        return GroupNoticeVH(ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
