/*
 * Chat list item for the notice that a group member was removed. The provider reports its view
 * type and inflates the notice layout. The holder fills the text from the operator's name and the
 * removed user's name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class GroupSomeoneKickItemProvider : BaseMessageItem() {

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_SOMEONE_KICK
    }

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        val binding = ItemMsgGroupNoticeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GroupNoticeViewHolder(binding)
    }

    class GroupNoticeViewHolder(private val binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {
        override fun bindData(message: ChatMessage) {
            // Assumes every message of this view type carries GroupSomeOneKickContent; any other
            // content throws ClassCastException.
            val content = message.content as AbsContent.GroupSomeOneKickContent
            binding.tvNotice.text = ResourceUtils.getString(
                R.string.session_page_removed_from_group, content.operateName, content.deleteUserName
            )
        }
    }

}
