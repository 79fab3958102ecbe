/*
 * Each onDraw call fills, shows and places the label for the given entry.
 */
package unnamed

import android.view.View
import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.widget.charts.LineChart
import com.briberex.mimolite.widget.data.Entry
import java.math.BigDecimal

/** Shows the highest price of the drawn range above its point on the chart. */
class MaxValueDrawListener(private val activity: PriceDetailActivity, private val chart: LineChart) {
    fun onDraw(entry: Entry, px: Float, py: Float) {
        val label = activity.binding.tvItemMax
        label.text = "$ " + QuotationFormatUtil.formatPrice(4, BigDecimal(entry.y.toString()))
        label.visibility = View.VISIBLE
        // Centres the label on px, then clamps it inside the chart: chart.x 0, width 300, label
        // 80, px 290 gives min(250, 220) = 220.
        label.x = maxOf(chart.x, minOf(chart.x + px - label.width / 2f, chart.x + chart.width - label.width))
        // Puts the label's bottom edge at the point.
        label.y = chart.y + py - label.height
    }
}
