/*
 * Wraps an int array with a separate logical size, and storage hands out a copy trimmed to that
 * size.
 */
package unnamed

class IntArrayBuilder(bufferWithData: IntArray) : Counter<IntArray>() {
    private var buffer: IntArray = bufferWithData
    private var size: Int = bufferWithData.size

    init {
        // Ensures a capacity of 10 without changing size: a 3-element input would double to 6,
        // which is still below 10, so the buffer becomes 10.
        setCount(10)
    }

    override val count: Int
        get() = size

    override val storage: IntArray
        get() = buffer.copyOf(size)

    override fun setCount(capacity: Int) {
        val buf = buffer
        if (buf.size < capacity) {
            val grow = buf.size shl 1
            buffer = buf.copyOf(if (capacity < grow) grow else capacity)
        }
    }
}
