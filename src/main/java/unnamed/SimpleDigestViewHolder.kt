/*
 * Shows a chat message as a single text produced by the given textualizer. The binding is inflated
 * straight into the container layout and attached to it.
 */
package unnamed

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgCombineInnerSimpleDigestBinding
import com.briberex.mimolite.sdk.im.api.AbsMessage

class SimpleDigestViewHolder(
    val textualizer: (m: AbsMessage) -> String,
) : BaseChatViewHolder<ItemMsgCombineInnerSimpleDigestBinding>() {
    override fun inflateBinding(layout: ConstraintLayout): ViewBinding =
        ItemMsgCombineInnerSimpleDigestBinding.inflate(LayoutInflater.from(layout.context),
            layout,
            true)

    override fun bind(item: ChatMessage) {
        // The textualizer gets the inner message, not the ChatMessage wrapper.
        binding.tvContent.text = textualizer(item.message)
    }
}
