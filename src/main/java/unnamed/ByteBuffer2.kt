/*
 * Growable byte buffer where position counts the bytes in use. setCount enlarges buffer when it is
 * too small, and getStorage returns a copy trimmed to position.
 */
package unnamed

public class ByteBuffer2(bufferWithData: ByteArray) : Counter<ByteArray>() {
    @JvmField
    var buffer = bufferWithData
    @JvmField
    var position = bufferWithData.size

    init {
        // Makes room for 10 bytes: a 4-byte input grows to max(10, 8) = 10 while position stays 4.
        setCount(10)
    }

    override fun getStorage(): ByteArray {
        return this.buffer.copyOf(this.position)
    }

    override fun setCount(required: Int) {
        if (this.buffer.size < required) {
            this.buffer = this.buffer.copyOf(Math.max(required, this.buffer.size * 2))
        }
    }

    override fun getCount(): Int {
        return this.position
    }
}
