package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgDirectionLeftFrameBinding

/**
 * Row of a received message: the left frame (avatar, nickname, time, multi-select check) with the
 * delegate's inner holder laid out into [ItemMsgDirectionLeftFrameBinding.clMainLayout].
 */
class LeftFrameHolder(
    val binding: ItemMsgDirectionLeftFrameBinding,
    innerViewHolder: BaseChatViewHolder<*>
) : DirectionFrameHolder(
    binding, innerViewHolder, binding.clMainLayout, binding.ivAvatar, binding.tvNick, binding.tvTime,
    binding.ivMultiSelect, binding.vMultiSelectNoClickMask
)
