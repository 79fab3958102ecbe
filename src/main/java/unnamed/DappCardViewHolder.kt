/*
 * Binds a DApp card chat message to its view binding. It loads the logo and share image through
 * GlideEngine with placeholder drawables, fills the title and description, and attaches a click
 * listener. The message content must be a DappCardContent, or the cast throws ClassCastException.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.LineEndingUtil
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDappCardBinding
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.DappCardClickListener
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

/**
 * 用于处理DApp卡片类型的消息
 */
open class DappCardViewHolder : BaseChatViewHolder<ItemMsgInnerViewDappCardBinding>() {
    final override fun inflateBinding(vg: ConstraintLayout): ViewBinding {
        // Inflates with attachToParent true, so the card view goes straight into the given
        // container.
        return ItemMsgInnerViewDappCardBinding.inflate(LayoutInflater.from(vg.context), vg, true)
    }

    final override fun bind(message: ChatMessage) {
        val content = message.content as AbsContent.DappCardContent

        GlideEngine.getApi().loadWithStyle(context, content.dappLogo ?: "", binding.logoImageView,
            ImageLoadStyle.PlaceholderStyle(R.drawable.tribe_room_dapp_placeholder_tiny))

        binding.topicTitleTv.text = content.dappName
        // The line limit comes from the raw description's line count, taken before trimming.
        val maxLine = LineEndingUtil.countLines(content.dappDesc)
        binding.topicContentTv.maxLines = maxLine
        val dappDesc = LineEndingUtil.trimTextLines(content.dappDesc)
        // An empty trimmed description falls back to the tribe_chat_open_app string resource.
        if (TextUtils.isEmpty(dappDesc)) {
            binding.topicContentTv.text = context.getString(R.string.tribe_chat_open_app)
        } else {
            binding.topicContentTv.text = dappDesc
        }

        GlideEngine.getApi().loadWithStyle(context, content.dappShareImage ?: "", binding.ivImage,
            ImageLoadStyle.PlaceholderStyle(R.drawable.tribe_room_dapp_placeholder))

        // The listener goes on the root's parent, which must be a View, so taps anywhere in that
        // container reach the card's listener.
        ViewClickBinder.setClickListener(DappCardClickListener(content, this), binding.root.parent as View)
    }
}
