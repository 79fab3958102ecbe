/*
 * Shows a friend-verification notice as one text line and colors its trailing sent-verification
 * phrase blue_4th. The strategy reports ONE_WAY_FRIEND_TIP as its view type and inflates the group
 * notice layout into a holder. The holder builds the span and attaches a debounced click listener
 * to the notice text.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class FriendVerifyNoticeStrategy : BaseMessageItem() {
    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.ONE_WAY_FRIEND_TIP
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        val binding = ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendVerifyNoticeHolder(binding, getActionListener())
    }

    class FriendVerifyNoticeHolder(private val binding: ItemMsgGroupNoticeBinding, private val callback: MessageActionListener) : BaseMessageViewHolder(binding) {
        companion object {

            const val VERSION = 0
        }

        override fun bind(message: ChatMessage) {
            // Only messages whose content is FriendVerifyNotifyContent can be bound here, because
            // any other content type makes this cast throw.
            val content = message.content as AbsContent.FriendVerifyNotifyContent
            val string = ResourceUtils.getString(R.string.mine_privacy_verification_request, content.to_nick) + ResourceUtils.getString(R.string.mine_privacy_sent_verification)
            val txt = SpannableString(string)
            // indexOf finds the first match, so if the nickname or request text already contains
            // the phrase, the colored range moves to that earlier spot.
            val start = string.indexOf(ResourceUtils.getString(R.string.mine_privacy_sent_verification))
            val end = start + ResourceUtils.getString(R.string.mine_privacy_sent_verification).length
            txt.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_4th)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvNotice.text = txt
            setDebouncedClickListener(FriendVerifyClickListener(1, this, content), binding.tvNotice)
        }
    }
}
