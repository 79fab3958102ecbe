package unnamed

/** A highlighted point: its x and y values and the index of its data set. */
class Highlight(@JvmField val x: Float, @JvmField val y: Float, @JvmField val dataSetIndex: Int) {
    override fun toString() = "Highlight(x=$x, y=$y, dataSetIndex=$dataSetIndex)"
}
