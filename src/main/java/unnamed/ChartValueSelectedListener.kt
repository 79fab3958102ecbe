package unnamed

import com.briberex.mimolite.widget.data.Entry

/** Told when a chart point is selected by touch, and when the selection is cleared. */
interface ChartValueSelectedListener {
    fun onValueSelected(e: Entry?, h: Highlight?)
    fun onNothingSelected()
}
