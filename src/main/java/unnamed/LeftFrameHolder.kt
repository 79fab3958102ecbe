package unnamed

import android.view.View
import android.widget.ImageView
import com.briberex.mimolite.message.databinding.ItemMsgDirectionLeftFrameBinding
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import java.util.Date

/**
 * Row of a received message: the left frame (avatar, nickname, time, multi-select check) with the
 * delegate's inner holder laid out into [ItemMsgDirectionLeftFrameBinding.clMainLayout].
 */
class LeftFrameHolder(
    val binding: ItemMsgDirectionLeftFrameBinding,
    val innerViewHolder: BaseChatViewHolder<*>
) : BaseMessageViewHolder(binding) {

    init {
        innerViewHolder.bindLayout(binding.clMainLayout)
    }

    override fun bindData(message: ChatMessage) {
        innerViewHolder.bind(message)
        binding.tvNick.text = HXUserManager.instance.getDisplayName(
            message.from, message.conversationId, message.userCustomInfo?.customName
        ).orEmpty()
        binding.tvTime.text = CloseUtil.formatDateTime(binding.root.context, Date(message.msgTime), false)
    }

    override fun bindPayloads(item: ChatMessage, payloads: List<Any>) {
        data = item
        innerViewHolder.bindPartial(item, payloads)
    }

    override fun getCheckView(): ImageView = binding.ivMultiSelect

    override fun getSelectContainer(): View = binding.vMultiSelectNoClickMask
}
