/*
 * Read-only List view over an int array that does not copy it. Searches scan linearly and return
 * -1 when the value is absent. RandomAccess marks index access as constant-time.
 */
package unnamed

import java.util.RandomAccess

internal class IntArrayList(
    private val values: IntArray,
) : AbstractList<Int>(), RandomAccess {
    override fun get(index: Int): Int = values[index]

    override val size: Int get() = values.size

    override fun contains(element: Int): Boolean = indexOf(element) >= 0

    override fun indexOf(element: Int): Int {
        for (index in values.indices) {
            if (element == values[index]) {
                return index
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun lastIndexOf(element: Int): Int {
        // Scans from the end, so for [1, 2, 1] looking up 1 returns 2.
        for (index in values.indices.reversed()) {
            if (element == values[index]) {
                return index
            }
        }
        return -1
    }
}
