package unnamed

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemMsgCombineNormalFrameBinding
import java.util.Date

/**
 * Wraps an inner chat view holder in a frame that adds avatar, nickname and time.
 */
class CombineNormalFrameViewHolder(
    binding: ItemMsgCombineNormalFrameBinding,
    val innerViewHolder: BaseChatViewHolder<*>
) : BindingViewHolder2<ItemMsgCombineNormalFrameBinding>(binding) {
    /**
     * The inner holder has to lay itself out into clContent before bind is ever called.
     */
    init {
        binding.clContent.run {
            innerViewHolder.bindLayout(this)
        }
    }

    /**
     * The inner content is bound first; the frame fields come from the same item.
     */
    override fun bind(item: ChatMessage) {
        innerViewHolder.bind(item)


        ConfigHolder.avatarUrlOf(item).let {
            binding.ivAvatar.let { iv ->
                iv.roundCorner = 17.dp
                GlideEngine.instance.load(binding.root.context, it, iv, ImageLoadStyle.DefaultAvatarStyle)
            }
        }
        binding.tvTime.text = CloseUtil.formatDate(binding.root.context, Date(item.timestamp), false)
        binding.tvNick.text = ConfigHolder.nickOf(item)

    }
}
