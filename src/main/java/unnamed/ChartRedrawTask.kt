/*
 * A Runnable that clears the chart's highlight and turns extras drawing back on, and does nothing
 * once the weakly held chart is gone.
 */
package unnamed

import com.briberex.mimolite.widget.charts.LineChart
import java.lang.ref.WeakReference

class ChartRedrawTask(private val chartRef: WeakReference<LineChart>) : Runnable {
    
    override fun run() {
        chartRef.get()?.apply {
            highlightValue(null)
            setDrawExtras(true)
        }
    }
}
