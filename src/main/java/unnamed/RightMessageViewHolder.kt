package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgDirectionRightFrameBinding

/**
 * Row of a sent message: the right frame (avatar, nickname, time, send status, multi-select check) with the
 * delegate's inner holder laid out into [ItemMsgDirectionRightFrameBinding.clMainLayout].
 */
class RightMessageViewHolder(
    val binding: ItemMsgDirectionRightFrameBinding,
    innerViewHolder: BaseChatViewHolder<*>
) : DirectionFrameHolder(
    binding, innerViewHolder, binding.clMainLayout, binding.tvNick, binding.tvTime,
    binding.ivMultiSelect, binding.vMultiSelectNoClickMask
)
