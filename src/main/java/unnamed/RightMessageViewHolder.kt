package unnamed

import android.view.View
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

    /** The send status as the chats tab's line shows it: sending while created or in progress, failed, none once sent. */
    override fun bindData(message: ChatMessage) {
        super.bindData(message)
        binding.ivSendStatus.visibility = when (message.status) {
            MsgStatus.CREATE, MsgStatus.INPROGRESS -> View.VISIBLE.also { binding.ivSendStatus.setImageResource(R.drawable.svg_msg_sending) }
            MsgStatus.FAIL -> View.VISIBLE.also { binding.ivSendStatus.setImageResource(R.drawable.svg_msg_send_failure) }
            else -> View.GONE
        }
    }
}
