/*
 * Iterates an array from front to back, one element per next() call.
 */
package unnamed

class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undoes the increment that ran before the failed read, so index stays at array.size.
        index--
        throw NoSuchElementException(e.message)
    }
}
