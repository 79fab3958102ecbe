/*
 * The delegate supplies the NOT_SUPPORTED view type and a holder inflated from the group-notice
 * layout. Every message routed here binds to the same text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import social.cyberflow.zapry.R

/**
 * The row of a message kind no strategy draws: a centred notice saying it is not supported.
 */
object UnsupportedMsgDelegate : BaseMessageItem() {

    class UnsupportedVH(val binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {
        override fun bindData(message: ChatMessage) {
            // The message's content is not read: the row is the localized not-supported string
            // wrapped in square brackets.
            binding.tvNotice.text = "[" + binding.root.context.getString(R.string.session_not_supported) + "]"
        }
    }

    override fun getViewType(): MsgItemViewType = MsgItemViewType.NOT_SUPPORTED

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder =
        UnsupportedVH(ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
