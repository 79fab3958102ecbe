/*
 * Holds one coin row of a ranking list and fills its views from a Coin: logo, symbol, 24h USD
 * volume, USD price and 24h percent change. Each number is parsed with toBigDecimalOrNull and
 * falls back to zero. A missing quote or unparsable text therefore shows zero values instead of
 * throwing.
 */
package unnamed

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.quotations.databinding.ItemCurrencyRankBinding
import com.briberex.mimolite.quotations.model.Coin
import java.math.BigDecimal
import social.cyberflow.zapry.R

class CurrencyRankViewHolder(
    val binding: ItemCurrencyRankBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * View type constant for this row.
         */
        const val TYPE = 0
    }

    object CurrencyRankBinder {

        @JvmStatic
        fun bind(
            data: Coin?,
            ivCurrency: ImageView,
            tvName: TextView,
            tvVolume: TextView,
            tvPrice: TextView,
            tvMovement: TextView
        ) {
            with(ivCurrency) {
                // The binder receives no Context, so it borrows the image view's.
                val context = context
                GlideEngine.instance.loadDefault(
                    context,
                    data?.info?.logo ?: "",
                    ivCurrency
                )
            }
            tvName.text = data?.info?.symbol ?: ""

            val usdQuote = data?.data?.usdQuote
            // Reuses the image view's context for the magnitude formatter.
            tvVolume.text = "Vol $" + QuotationFormatUtil.formatMagnitude(
                ivCurrency.context,
                usdQuote?.volume24H?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                2
            )
            tvPrice.text =
                "$ " + QuotationFormatUtil.formatPrice(4, usdQuote?.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            // Only strictly positive values get a "+" prefix. For example, 2.5 gets the plus but 0
            // does not.
            var percentChange24H = (usdQuote?.percentChange24H?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            val percentChangeStr = QuotationFormatUtil.formatWithDecimals(2, percentChange24H).plus("%")
            tvMovement.text = when {
                percentChange24H > BigDecimal.ZERO -> "+$percentChangeStr"
                else -> percentChangeStr
            }
            // Parses the same field again, so the value matches the one used for the label text.
            percentChange24H  = (usdQuote?.percentChange24H?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            when {
                // Zero counts as a rise here, so a 0 change shows no plus sign but still takes the
                // green style.
                percentChange24H >= BigDecimal.ZERO -> {
                    tvMovement.setBackgroundResource(R.drawable.bg_gray_shape_r4)
                    tvMovement.setTextColor(Color.parseColor("#42D4B9"))
                }

                else -> {
                    tvMovement.setBackgroundResource(R.drawable.bg_light_pink_shape_r4)
                    tvMovement.setTextColor(Color.parseColor("#F85555"))
                }
            }
        }

    }
}
