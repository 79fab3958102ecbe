/*
 * Renders group notice messages in the chat list: the provider reports the GROUP_NOTICE view type
 * and inflates the notice layout, and its view holder writes the notice text into that layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent

/**
 * 群公告
 */
class GroupNoticeItemProvider : BaseMessageItem() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.GROUP_NOTICE

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        val binding = ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupNoticeViewHolder(binding)
    }

    class GroupNoticeViewHolder(binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {
        val binding: ViewBinding = binding

        /**
         * Casts both the binding and the content, so a message whose content is not a
         * GroupNoticeContent throws ClassCastException; only group notice messages may reach this
         * holder.
         */
        override fun bind(message: ChatMessage) {
            (binding as ItemMsgGroupNoticeBinding).tvNotice.text =
                (message.content as AbsContent.GroupNoticeContent).notice
        }
    }
}
