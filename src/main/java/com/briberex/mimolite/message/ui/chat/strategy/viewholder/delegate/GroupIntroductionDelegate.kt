/*
 * Shows the group introduction as a notice in the chat list, using the same notice layout as the
 * other group notices. bindData builds the text from a string resource, colors only that resource
 * prefix, and then appends the introduction text from GroupIntroductionContent without a color
 * span.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.BaseMessageItem
import unnamed.BaseMessageViewHolder
import unnamed.ChatMessage
import unnamed.ResourceUtils

class GroupIntroductionDelegate : BaseMessageItem() {

    class GroupIntroductionVH(binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {

        /**
         * Resolved on the first bind from the item view's context and then reused for every later
         * bind of this holder.
         */
        private val color by lazy { itemView.context.getColor(R.color.main_green) }

        val binding: ViewBinding = binding

        override fun bindData(message: ChatMessage) {
            val noticeBinding = binding as ItemMsgGroupNoticeBinding
            // The cast throws for any content type other than GroupIntroductionContent.
            val content = message.content as AbsContent.GroupIntroductionContent
            val base = ResourceUtils.getString(R.string.group_chat_introduction)

            // The span covers 0 to the prefix length, taken before append. With a 6-character
            // prefix it covers 0 to 6, and the exclusive flags keep text appended at index 6 out
            // of the span, so the appended introduction keeps the view's default color.
            noticeBinding.tvNotice.text = SpannableStringBuilder(base).apply {
                setSpan(ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.append(content.text)
        }
    }

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_INTRODUCTION
    }

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        return GroupIntroductionVH(ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
