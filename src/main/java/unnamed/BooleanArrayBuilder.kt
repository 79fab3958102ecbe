/*
 * Keeps a BooleanArray with a separate logical size: setCount only ever enlarges the backing
 * capacity, and storage returns a copy trimmed to size.
 */
package unnamed

internal class BooleanArrayBuilder(bufferWithData: BooleanArray) : Counter<BooleanArray>() {
    private var buffer: BooleanArray
    private var size: Int
    public override val count: Int get() = size

    init {
        this.buffer = bufferWithData
        this.size = bufferWithData.size
        this.setCount(10)
    }

    override val storage: BooleanArray
        get() = buffer.copyOf(size)

    override fun setCount(i: Int) {
        if (buffer.size < i) {
            val current: BooleanArray = buffer
            // Capacity at least doubles, so capacity 4 asked for 5 becomes 8, and capacity 4 asked
            // for 20 becomes 20.
            buffer = current.copyOf(i.coerceAtLeast(current.size * 2))
        }
    }
}
