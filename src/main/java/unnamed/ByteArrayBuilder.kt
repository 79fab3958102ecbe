package unnamed

// A builder for byte arrays that copies the array when the storage is taken
class ByteArrayBuilder(bufferWithData: ByteArray) : Counter() {
    var buffer: ByteArray = bufferWithData
        private set
    override var count: Int = buffer.size
        private set

    init {
        ensureCapacity(10) // ensure small capacity
    }

    /**
     * Increases the size of the current [buffer] until it fits [requiredCapacity] elements.
     */
    private fun setCapacity(requiredCapacity: Int) {
        // Grows to at least double, so repeated small appends copy rarely; e.g. size 10 needing 11
        // becomes 20.
        val doubledSizeOrRequired = maxOf(buffer.size * 2, requiredCapacity)
        buffer = buffer.copyOf(doubledSizeOrRequired)
    }

    /**
     * Makes sure the actual length of the [buffer] is at least [capacity] elements long.
     */
    override fun ensureCapacity(capacity: Int) {
        // Never shrinks; a smaller request leaves the buffer as it is.
        if (buffer.size < capacity) {
            setCapacity(capacity)
        }
    }

    override fun getStorage(): ByteArrayWrapper2 {
        // Returns a copy trimmed to count, so later writes to buffer do not reach the returned
        // storage.
        return ByteArrayWrapper2(buffer.copyOf(count))
    }
}
