/*
 * Shows a group-notice-changed chat message as one line of text. The item reports its view type,
 * and createViewHolder inflates ItemMsgGroupNoticeBinding without attaching it to the parent. bind
 * then fills tvNotice from the message content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class GroupNoticeChangedMsgItem : BaseMessageItem() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.GROUP_NOTICE_CHANGED

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        val binding =
            ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupNoticeViewHolder(binding)
    }

    class GroupNoticeViewHolder(binding: ItemMsgGroupNoticeBinding) :
        BaseMessageViewHolder(binding) {

        val itemBinding: ViewBinding = binding

        override fun bind(message: ChatMessage) {
            // This cast holds because createViewHolder only ever builds this holder with an
            // ItemMsgGroupNoticeBinding.
            val binding = itemBinding as ItemMsgGroupNoticeBinding
            // The message content must be GroupNoticeChangedContent, or this cast throws
            // ClassCastException.
            val content = message.content as AbsContent.GroupNoticeChangedContent
            // The nickname is inserted into the session_page_modified_anno format string.
            binding.tvNotice.text = ResourceUtils.getString(R.string.session_page_modified_anno, content.nickname)
        }
    }
}
