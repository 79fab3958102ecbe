/*
 * Wraps a cloned byte array with an integer tag, so two keys are equal only when both the tag and
 * every byte match, and they then hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] bytes;

    public final int tag;

    public ByteArrayKey(byte[] array, int tag) {
        this.bytes = org.bouncycastle.util.Arrays.clone(array);
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ByteArrayKey)) {
            return false;
        }
        ByteArrayKey other = (ByteArrayKey) o;
        if (other.tag != this.tag) {
            return false;
        }
        return Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        // XORs the content hash with the tag, which matches equals comparing both parts.
        return org.bouncycastle.util.Arrays.hashCode(bytes) ^ tag;
    }

    public ByteArrayKey() {
        throw null;
    }
}
