package unnamed

import android.view.View
import android.widget.ImageView
import com.briberex.mimolite.message.databinding.ItemMsgDirectionRightFrameBinding
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import social.cyberflow.zapry.R

/**
 * Row of a sent message: the right frame (avatar, nickname, time, send status, multi-select check) with the
 * delegate's inner holder laid out into [ItemMsgDirectionRightFrameBinding.clMainLayout].
 */
class RightMessageViewHolder(
    val binding: ItemMsgDirectionRightFrameBinding,
    innerViewHolder: BaseChatViewHolder<*>
) : DirectionFrameHolder(
    binding, innerViewHolder, binding.clMainLayout, binding.ivAvatar, binding.tvNick, binding.tvTime,
    binding.ivMultiSelect, binding.vMultiSelectNoClickMask
) {

    override fun bindData(message: ChatMessage) {
        super.bindData(message)
        binding.ivSendStatus.showSendStatus(message.status)
    }
}

/** A sent message's status mark, as the first commit's ConversationListItemBinder shows it: sending while created or in progress, failed, none once sent. */
fun ImageView.showSendStatus(status: MsgStatus) {
    visibility = when (status) {
        MsgStatus.CREATE, MsgStatus.INPROGRESS -> View.VISIBLE.also { setImageResource(R.drawable.svg_msg_sending) }
        MsgStatus.FAIL -> View.VISIBLE.also { setImageResource(R.drawable.svg_msg_send_failure) }
        else -> View.GONE
    }
}
