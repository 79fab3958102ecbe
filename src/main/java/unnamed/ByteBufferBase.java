package unnamed;

/**
 * Base of the byte-array holders (ByteArrayWrapper): keeps the array it was given.
 */
public abstract class ByteBufferBase {
    public final byte[] bytes;

    public ByteBufferBase(byte[] bytes) {
        this.bytes = bytes;
    }
}
