/*
 * Binds a left-side text message by building a new TextVHController from the binding's views and
 * callbacks on every bind, then calling bindData.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTextLeftBinding
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController

class TextMsgLeftViewHolder(
    val onTextClick: Function1<String?, Unit?>,
    val onReplyClick: LinkActionListener,
    val onMediaClick: StringTripleCallback,
    val onLinkClick: () -> String?,
) : BaseChatViewHolder<ItemMsgInnerViewTextLeftBinding>() {
    override fun bind(item: ChatMessage) {
        val binding: ItemMsgInnerViewTextLeftBinding = binding
        val ctrl: TextVHController = TextVHController(
            item,
            binding.tvText,
            binding.clRepliedMessage,
            binding.tvRepliedMessageSender,
            binding.tvRepliedMessageContent,
            binding.ivThumbnail,
            binding.ivPlayVideo,
            binding.root.getParent() as View,
            { this.onTextClick(it) }, this.onMediaClick, { this.onLinkClick().orEmpty() }, this.onReplyClick
        )
        ctrl.bindData()
    }

    override fun inflateBinding(parent: ConstraintLayout): ViewBinding {
        // Passing true attaches the inflated layout to parent at once.
        return ItemMsgInnerViewTextLeftBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            true
        )
    }
}
