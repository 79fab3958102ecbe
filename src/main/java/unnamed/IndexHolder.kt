/*
 * Holds a fixed index and reports it through Indexed; reset does nothing.
 */
package unnamed

class IndexHolder(@JvmField val index: Int): Indexed {

    override fun reset() {
    }

    override fun getIndex(): Int {
        return index
    }
}
