/*
 * Binds one sent text message row. bind first routes link taps in the quoted message to
 * onLinkClick. It then builds a TextVHController from the row's views and callbacks, and that
 * controller fills the row through bindData. inflateBinding creates the layout directly inside the
 * given parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.widget.linktextview.LinkTextView
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTextRightBinding
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController

/**
 * Right-aligned (sent) text message row: as [TextMsgLeftViewHolder], plus links in the quoted
 * message go to [onLinkClick].
 */
class TextRightHolder(
    val onTextClick: Function1<String?, Unit?>,
    val onLinkClick: LinkTextView.OnLinkClickListener,
    val onReplyClick: LinkActionListener,
    val onMediaClick: StringTripleCallback,
    val groupId: () -> String?,
) : BaseChatViewHolder<ItemMsgInnerViewTextRightBinding>() {
    override fun bind(item: ChatMessage) {
        val binding: ItemMsgInnerViewTextRightBinding = binding
        // Set before the controller binds, so links in the quoted text already have a listener
        // when they are shown.
        binding.tvRepliedMessageContent.setOnLinkClickListener(onLinkClick)
        // The controller gets the parent of the binding's root view, so the root must already be
        // attached when bind runs.
        TextVHController(
            item,
            binding.tvText,
            binding.clRepliedMessage,
            binding.tvRepliedMessageSender,
            binding.tvRepliedMessageContent,
            binding.ivThumbnail,
            binding.ivPlayVideo,
            binding.root.getParent() as View,
            { onTextClick(it) }, onMediaClick, { groupId().orEmpty() }, onReplyClick
        ).bindData()
    }

    /**
     * attachToParent true adds the inflated root to parent, so the returned binding's view is
     * already in the layout.
     */
    override fun inflateBinding(parent: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewTextRightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true)
}
