package unnamed

import android.view.View
import android.widget.ImageView
import com.briberex.mimolite.message.databinding.ItemMsgDirectionRightFrameBinding
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import java.util.Date

/**
 * Row of a sent message: the right frame (avatar, nickname, time, send status, multi-select check) with the
 * delegate's inner holder laid out into [ItemMsgDirectionRightFrameBinding.clMainLayout].
 */
class RightMessageViewHolder(
    val binding: ItemMsgDirectionRightFrameBinding,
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
