/*
 * Iterates a LongArray from the first element to the last without boxing.
 */
package unnamed

import java.util.NoSuchElementException

internal class LongArrayIterator(
  private val array: LongArray
) : LongIterator() {

  private var index: Int = 0

  override fun hasNext(): Boolean {
    return index < array.size
  }

  override fun nextLong(): Long {
    try {
      return array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      // Undoes the increment so index stays at array.size and hasNext keeps returning false.
      index--
      throw NoSuchElementException(e.message)
    }
  }
}
