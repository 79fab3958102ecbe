package unnamed

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewRedEnvelopeBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

/**
 * Red envelope bubble of a received message: the greeting, and whether the envelope was opened.
 * A tap hands the message to [onClick] (the chat page opens it).
 */
open class RedEnvelopeLeftHolder(private val onClick: (ChatItem) -> Unit) :
    BaseChatViewHolder<ItemMsgInnerViewRedEnvelopeBinding>() {

    override fun inflateBinding(rootContainer: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewRedEnvelopeBinding.inflate(LayoutInflater.from(rootContainer.context), rootContainer, true)

    override fun bind(item: ChatMessage) {
        val content = item.content as? AbsContent.RedEnvelopeContent ?: return
        binding.tvContent.text = content.greeting
        val opened = content.isReceive() == 1
        binding.tvStatus.setText(if (opened) R.string.red_envelope_opened else R.string.red_envelope_unopened)
        binding.root.isSelected = opened
        binding.root.setDebouncedClickListener { onClick(item) }
    }
}
