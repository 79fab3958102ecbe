/*
 * Wraps a short array as a Counter whose count is the array's starting length; setCount only ever
 * enlarges the backing array, and getStorage returns a copy cut to the count.
 */
package unnamed

import java.util.Arrays

class ShortArrayBuilder(buffer: ShortArray) : Counter<ShortArray>() {
    var buffer: ShortArray
    var size: Int

    override fun getStorage(): Any {
        return Arrays.copyOf(buffer, size)
    }

    override fun setCount(numberOfShorts: Int) {
        if (buffer.size < numberOfShorts) {
            val newCapacity = buffer.size * 2
            val capacity = if (numberOfShorts < newCapacity) {
                newCapacity
            } else {
                numberOfShorts
            }
            buffer = Arrays.copyOf(buffer, capacity)
        }
    }

    override fun getCount(): Int {
        return size
    }

    init {
        this.buffer = buffer
        this.size = buffer.size
        // Ensures a capacity of at least 10: for an empty buffer, double the capacity is 0, so the
        // request of 10 is used.
        setCount(10)
    }
}
