package unnamed

/** Turns a chart value into the label drawn for it. */
fun interface ValueLabelFormatter {
    fun getFormattedValue(value: Float): String
}
