package unnamed

import android.view.MotionEvent
import com.briberex.mimolite.widget.charts.LineChart
import java.lang.ref.WeakReference

/**
 * Touch gestures on the price chart: a touch hides the highest/lowest labels while the finger
 * moves the highlight; 1.5 s after the finger lifts, [gestureRunnable] clears the highlight and
 * shows the labels again.
 */
class ChartGestureListener(private val chart: LineChart, private val logTag: String) {
    val gestureRunnable: Runnable = ChartRedrawTask(WeakReference(chart))

    fun onChartGestureStart(event: MotionEvent) {
        Logger2.log(logTag, "onChartGestureStart() called")
        chart.removeCallbacks(gestureRunnable)
        chart.setDrawExtras(false)
    }

    fun onChartGestureEnd(event: MotionEvent) {
        Logger2.log(logTag, "onChartGestureEnd() called")
        chart.removeCallbacks(gestureRunnable)
        chart.postDelayed(gestureRunnable, 1500L)
    }
}
