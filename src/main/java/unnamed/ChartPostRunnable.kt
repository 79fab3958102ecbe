package unnamed

import com.briberex.mimolite.widget.charts.LineChart

/** Run once the chart is laid out: recomputes its content area for the real size and redraws. */
class ChartPostRunnable(private val chart: LineChart) : Runnable {
    override fun run() {
        chart.e()
    }
}
