/*
 * Message item for the group-create notice about a member who is not a friend. It inflates the
 * group notice layout, and its holder formats the content's nick into a string resource.
 * getViewType ties this strategy to GROUP_CREATE_NOT_FRIEND.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class GroupCreateNotFriendStrategy : BaseMessageItem() {

    class GroupCreateNotFriendViewHolder(val binding: ItemMsgGroupNoticeBinding) :
        BaseMessageViewHolder(binding) {

        override fun bindData(item: ChatMessage) {
            // Throws ClassCastException if a message with any other content type reaches this
            // holder.
            val content = item.content as AbsContent.GroupCreateNotFriendContent
            binding.tvNotice.text = ResourceUtils.getString(R.string.mine_privacy_unilateral_friend, content.nick)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder {

        val binding = ItemMsgGroupNoticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupCreateNotFriendViewHolder(binding)
    }

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.GROUP_CREATE_NOT_FRIEND
    }
}
