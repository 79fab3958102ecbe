/*
 * Message list item for a member leaving a group. It creates a view holder from the group notice
 * layout, and on bind fills the notice text with the localized quit message naming that member.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class GroupSomeoneExitItem: BaseMessageItem() {
    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_SOMEONE_EXIT
    }

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        val binding = ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupExitViewHolder(binding)
    }

    class GroupExitViewHolder(binding: ItemMsgGroupNoticeBinding): BaseMessageViewHolder(binding) {
        /**
         * Kept as a plain ViewBinding, so bind has to cast it back to the notice binding.
         */
        val viewBinding: ViewBinding = binding

        override fun bind(message: ChatMessage) {
            val binding = viewBinding as ItemMsgGroupNoticeBinding
            // The cast assumes this item only gets GroupSomeOneExitContent; any other content
            // throws ClassCastException.
            val content = message.content as AbsContent.GroupSomeOneExitContent
            binding.tvNotice.text = ResourceUtils.getString(R.string.session_page_someone_quit_group, content.nick)
        }
    }
}
