/*
 * Draws a transfer message inside the chat row. inflateBinding attaches the bubble layout to the
 * row's container, and bind then fills it for each message.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTransactionBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

/**
 * Transfer bubble of a received message: amount and token; a tap hands the message to [onClick].
 */
open class TransactionLeftHolder(private val onClick: (ChatItem) -> Unit) :
    BaseChatViewHolder<ItemMsgInnerViewTransactionBinding>() {

    /**
     * With attachToParent set to true, the bubble goes straight into rootContainer.
     */
    override fun inflateBinding(rootContainer: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewTransactionBinding.inflate(LayoutInflater.from(rootContainer.context), rootContainer, true)

    override fun bind(item: ChatMessage) {
        // A message with other content returns early, leaving the views as the previous bind left
        // them.
        val content = item.content as? AbsContent.TransactionContent ?: return
        binding.tvAmount.text = "${content.amount} ${content.token}"
        binding.tvDesc.setText(R.string.transfer)
        // This bubble has no pending or failed state, so the status mark is always hidden.
        binding.statusIv.visibility = View.GONE
        binding.root.setDebouncedClickListener { onClick(item) }
    }
}
