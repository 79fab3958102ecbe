/*
 * Callback for a single item removal or a move between two positions.
 */
package unnamed

interface DataChangeListener {
    fun onItemRemoved(position: Int)
    fun onRangeMoved(fromPosition: Int, toPosition: Int)
}
