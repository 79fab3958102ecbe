/*
 * Wraps an inner chat view holder in a frame that adds the sender's avatar, nickname and send
 * time. At construction, the inner holder lays out its view into the frame's content area. On each
 * bind, the inner holder first binds the message content, and then the frame fills its own header.
 */
package unnamed

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemMsgCombineNormalFrameBinding
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import java.util.Date

class CombineNormalFrameViewHolder(
    binding: ItemMsgCombineNormalFrameBinding,
    val innerViewHolder: BaseChatViewHolder<*>
) : MsgItemViewHolder<ItemMsgCombineNormalFrameBinding>(binding) {
    init {
        binding.clContent.run {
            innerViewHolder.bindLayout(this)
        }
    }

    override fun bind(item: ChatMessage) {
        innerViewHolder.bind(item)


        // A missing user or avatar becomes an empty string, and the image load still runs with the
        // default avatar style.
        HXUserManager.instance.getUserInfo(item.from)?.avatar.orEmpty().let {
            binding.ivAvatar.let { iv ->
                iv.roundCorner = 17.dp
                GlideEngine.api.loadWithStyle(binding.root.context, it, iv, ImageLoadStyle.DefaultAvatarStyle)
            }
        }
        binding.tvTime.text = CloseUtil.formatDateTime(binding.root.context, Date(item.msgTime), false)
        binding.tvNick.text = HXUserManager.instance.getDisplayName(item.from, item.conversationId, item.userCustomInfo?.customName).orEmpty()

    }
}
