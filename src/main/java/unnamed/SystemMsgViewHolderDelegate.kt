package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType

/**
 * A system notice row (group renamed, friend added, one-way friend tip): the message's digest in the
 * centred notice line. [viewType] is the row kind it is registered under.
 */
open class SystemMsgViewHolderDelegate(
    private val viewType: MsgItemViewType = MsgItemViewType.GROUP_NAME_CHANGE,
) : BaseMessageItem() {

    class SystemNoticeVH(val binding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(binding) {
        override fun bindData(message: ChatMessage) {
            binding.tvNotice.text = message.digestForDisplay
        }
    }

    override fun getViewType(): MsgItemViewType = viewType

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder =
        SystemNoticeVH(ItemMsgGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
