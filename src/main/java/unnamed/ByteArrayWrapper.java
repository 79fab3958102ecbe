/*
 * Wraps a byte array by passing it unchanged to the ByteBufferBase constructor.
 */
package unnamed;

public final class ByteArrayWrapper extends ByteBufferBase {
    public ByteArrayWrapper(byte[] bytes) {
        super(bytes);
    }
}
