/*
 * Adapter for red envelope Info rows that fills the avatar, nickname, content, a status-dependent
 * summary and an optional balance row. Amount strings are parsed as doubles and shown with two
 * decimals, and null or unparsable amounts show as 0.00.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.redenvelope.databinding.ItemReceiverHeadBinding
import com.briberex.mimolite.redenvelope.viewmodel.model.RedEnvelopeInfo
import social.cyberflow.zapry.R

class ReceiverHeadAdapter : BaseQuickAdapter<RedEnvelopeInfo.Info, ReceiverHeadAdapter.ReceiverHeadViewHolder>() {

    class ReceiverHeadViewHolder(val binding: ItemReceiverHeadBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: ReceiverHeadViewHolder,
        position: Int,
        item: RedEnvelopeInfo.Info?
    ) {
        /**
         * The item is taken as non-null, so a null item throws here.
         */
        item!!.also {
            GlideEngine.getApi()
                .loadWithStyle(holder.binding.ivAvatar, it.avatar, holder.binding.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
            holder.binding.tvNick.text =
                holder.binding.tvNick.context.getString(R.string.im_open_crypto_box_whos, it.name)
            holder.binding.tvContent.text = it.content
            // "12.5" becomes "12.50", and null or "abc" becomes "0.00". String.format uses the
            // default locale, so the decimal separator may be a comma.
            val allBalance =
                String.format("%.2f", it.allBalance?.toDoubleOrNull() ?: 0.0)
            val rBalance =
                String.format("%.2f", it.rBalance?.toDoubleOrNull() ?: 0.0)
            // Status 4 and the else branch pass the received count and amount along with the
            // totals, while status 3 passes only the total count, total amount and token.
            holder.binding.tvDesc.text = when (it.status) {
                4 -> {
                    holder.binding.tvDesc.context.getString(
                        R.string.im_crypto_box_detail_expired_count,
                        it.rNum,
                        it.allNum,
                        rBalance,
                        allBalance,
                        it.token
                    )
                }

                3 -> {
                    holder.binding.tvDesc.context.getString(
                        R.string.im_crypto_box_detail_received_count,
                        it.allNum,
                        allBalance,
                        it.token
                    )
                }

                else -> {
                    holder.binding.tvDesc.context.getString(
                        R.string.im_crypto_box_detail_receive_count,
                        it.rNum,
                        it.allNum,
                        rBalance,
                        allBalance,
                        it.token
                    )
                }
            }

            // The balance row is hidden when balance is null or empty, but its text is still set
            // below.
            holder.binding.balanceGrout.visibility =
                if (it.balance.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.binding.tvBalance.text =
                String.format("%.2f", it.balance?.toDoubleOrNull() ?: 0.0)
            // The currency label uses the same token as the summary.
            holder.binding.tvBalanceCurrency.text = it.token

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ReceiverHeadViewHolder {
        val binding = ItemReceiverHeadBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReceiverHeadViewHolder(binding)
    }


}
