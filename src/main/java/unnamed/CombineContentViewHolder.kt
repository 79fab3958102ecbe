/*
 * Binds a combined message's title and summary into an inner layout and forwards clicks on the
 * enclosing view to a listener the caller supplies.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCombineBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

/**
 * ViewHolder showing a combined message's title and summary
 */
open class CombineContentViewHolder(
    val clickListener: ((n: ChatItem) -> Unit)
) : BaseChatViewHolder<ItemMsgInnerViewCombineBinding>() {

    override fun bind(message: ChatMessage) {
        // Messages whose content is not combine content leave the views unchanged and get no click
        // handler.
        val content = message.content as? AbsContent.CombineContent ?: return
        binding.tvTitle.text = content.title
        binding.tvSummary.text = content.summary
        (binding.root.parent as? View)?.click { clickListener.invoke(message) }
    }

    /**
     * Inflation attaches the inner binding straight into the given container layout.
     */
    override fun inflateBinding(layout: ConstraintLayout): ItemMsgInnerViewCombineBinding {
        return ItemMsgInnerViewCombineBinding.inflate(LayoutInflater.from(layout.context), layout, true)
    }

    override fun getSizeRange(): Pair<Int, Int>
        = R.drawable.bg_common_round10_normal to R.drawable.bg_common_round10_normal
}
