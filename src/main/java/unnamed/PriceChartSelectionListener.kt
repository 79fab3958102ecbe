/*
 * Connects chart selection to the price detail screen: selecting a point shows that quote's time
 * and price and disables scrolling, while clearing the selection rebinds the coin's current USD
 * quote.
 */
package unnamed

import android.graphics.Color
import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.widget.data.Entry
import java.math.BigDecimal

/**
 * 价格图表选择监听器，用于处理图表数据选择交互
 */
class PriceChartSelectionListener(action: PriceDetailActivity) : ChartValueSelectedListener {
    val activity: PriceDetailActivity

    init {
        this.activity = action
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        AppLogger.debug("PriceDetailActivity", "onValueSelected() called with: e = $e, h = $h")
        // With no quotes loaded, a selection changes nothing.
        val quotes = activity.quotes ?: return
        activity.binding.scrollView.scrollEnabled = false

        // A null entry selects index 0; an x of 3.7 truncates to index 3.
        val selectedIndex = e?.x?.toInt() ?: 0
        val quote = quotes[selectedIndex]


        activity.binding.layoutItem.tvMovement.setTextColor(Color.parseColor("#42D4B9"))
        activity.binding.layoutItem.tvMovement.text = quote.getFormattedTime()
        activity.binding.layoutItem.tvPrice.text = "$ " + QuotationFormatUtil.formatPrice(
            4,
            quote.price?.let {
                // The price goes through its string form into BigDecimal and is formatted with 4
                // as the first argument; a null price shows as zero.
                BigDecimal(it.toString())
            } ?: BigDecimal.ZERO
        )

        // Any pending today-quote update is cancelled and rescheduled 1.5 s later, so repeated
        // selections keep pushing it back.
        activity.quoteHandler.removeCallbacks(activity.todayQuoteRunnable)
        activity.quoteHandler.postDelayed(
            activity.todayQuoteRunnable,
            1500L
        )
    }

    override fun onNothingSelected() {
        AppLogger.debug("PriceDetailActivity", "onNothingSelected() called")
        activity.bindQuote(
            activity.coin.data?.usdQuote,
            activity.binding.layoutItem
        )
    }
}
