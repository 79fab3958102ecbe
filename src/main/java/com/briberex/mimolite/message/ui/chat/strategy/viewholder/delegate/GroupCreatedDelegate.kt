/*
 * Shows a group-created notice in the chat list. createViewHolder inflates the shared notice
 * layout without attaching it to the parent, and the holder's bindData turns the message content
 * into span text with GroupCreatedNoticeFormatter and puts it into the single notice text view.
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

class GroupCreatedDelegate : BaseMessageItem() {

    class GroupNoticeVH(binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {

        val binding: ViewBinding = binding

        override fun bindData(message: ChatMessage) {
            // The field is typed as the base ViewBinding, so it is cast back to the notice binding
            // the constructor was given.
            val noticeBinding = binding as ItemMsgGroupNoticeBinding
            // The cast throws if a message with any other content type is bound here, so only
            // group-created messages may be routed to this view type.
            val content = message.content as AbsContent.GroupCreatedContent
            noticeBinding.tvNotice.text = content.obtainSpanText(GroupCreatedNoticeFormatter)
        }
    }

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_CREATED
    }

    /**
     * Passing false leaves attaching the inflated row to the RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        return GroupNoticeVH(ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
