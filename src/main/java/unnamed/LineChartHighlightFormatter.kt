package unnamed

import com.briberex.mimolite.widget.charts.LineChart
import com.briberex.mimolite.widget.data.LineDataSet

/** Says where a line's fill ends: at the bottom of the chart's content area. */
class LineChartHighlightFormatter(private val chart: LineChart) {
    fun getFillLinePosition(set: LineDataSet, drawing: LineChart): Float = (drawing ?: chart).contentRect.bottom
}
