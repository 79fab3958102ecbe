package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewV2TransactionBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

/**
 * On-chain transfer bubble: amount, token and its state ("-1" pending: progress shown, "1" done,
 * "0" failed: a tap hands the message to [onClick] to retry). Subclasses give the bubble backgrounds
 * (done, other) in [getBubbleBackgrounds]; null keeps the layout's own.
 */
open class TransactionV2LeftHolder(private val onClick: (ChatItem) -> Unit?) :
    BaseChatViewHolder<ItemMsgInnerViewV2TransactionBinding>() {

    open fun getBubbleBackgrounds(): Pair<Int?, Int?> = Pair(null, null)

    override fun inflateBinding(rootContainer: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewV2TransactionBinding.inflate(LayoutInflater.from(rootContainer.context), rootContainer, true)

    override fun bind(item: ChatMessage) {
        val content = item.content as? AbsContent.TransactionV2Content ?: return
        binding.tvAmount.text = "${content.amount} ${content.token}"
        val pending = content.status == "-1"
        val failed = content.status == "0"
        binding.pbProgress.visibility = if (pending) View.VISIBLE else View.GONE
        binding.statusIv.visibility = if (failed) View.VISIBLE else View.GONE
        binding.tvDesc.setText(
            when {
                pending -> R.string.transfer_pending
                failed -> R.string.transfer_failed
                else -> R.string.transfer
            }
        )
        val (done, other) = getBubbleBackgrounds()
        (if (!pending && !failed) done else other)?.let { binding.root.setBackgroundResource(it) }
        binding.root.setDebouncedClickListener(if (failed) View.OnClickListener { onClick(item) } else null)
    }
}
