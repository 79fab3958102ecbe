/*
 * Keeps a DoubleArray whose logical size is separate from its capacity; getStorage returns a copy
 * trimmed to size.
 */
package unnamed

class DoubleArrayBuffer(bufferWithData: DoubleArray) : Counter<DoubleArray>() {
    var data = bufferWithData
    var size = bufferWithData.size

    init {
        setCount(10)
    }

    override fun getStorage(): DoubleArray {
        return data.copyOf(size)
    }

    override fun setCount(count: Int) {
        if (data.size < count) {
            val dataSize = data.size * 2
            // Grows to at least double the capacity: 4 slots with count 10 becomes 10, and 8 slots
            // becomes 16.
            data = data.copyOf(if (count < dataSize) dataSize else count)
        }
    }

    override fun getCount(): Int {
        return size
    }
}
