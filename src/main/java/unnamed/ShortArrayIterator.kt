/*
 * Iterates a ShortArray from index zero up.
 */
package unnamed

import java.util.NoSuchElementException

class ShortArrayIterator(private val data: ShortArray) : ShortIterator() {
    private var position = 0
    public override fun nextShort(): Short {
        try {
            return data[position++]
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so position stays at size after running past the end, which
            // keeps hasNext false.
            position--
            throw NoSuchElementException(ex.message)
        }
    }

    public override fun hasNext(): Boolean = position < data.size
}
