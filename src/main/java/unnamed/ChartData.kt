package unnamed

import com.briberex.mimolite.widget.data.LineDataSet

/** The data sets a chart draws, with the overall highest and lowest x and y across them. */
class ChartData(dataSets: List<LineDataSet>) {
    private val sets: MutableList<LineDataSet> = dataSets.toMutableList()
    var yMax = 0f; private set
    var yMin = 0f; private set
    var xMax = 0f; private set
    var xMin = 0f; private set

    init {
        notifyDataChanged()
    }

    val dataSetCount: Int get() = sets.size

    fun getDataSetByIndex(index: Int): LineDataSet = sets[index]

    /** Recomputes the ranges after entries changed. */
    fun notifyDataChanged() {
        val filled = sets.filter { it.entryCount > 0 }
        filled.forEach { it.b0() }
        yMax = filled.maxOfOrNull { it.yMax } ?: 0f
        yMin = filled.minOfOrNull { it.yMin } ?: 0f
        xMax = filled.maxOfOrNull { it.xMax } ?: 0f
        xMin = filled.minOfOrNull { it.xMin } ?: 0f
    }
}
