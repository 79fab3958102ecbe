/*
 * Keeps its own copy of the given bytes as private key parameters and returns a fresh copy on each
 * getData call.
 */
package unnamed;

public final class ByteArrayBlob extends org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters {
    public final byte[] data;

    public ByteArrayBlob(byte[] bytes, String name) {
        super(true, name);
        this.data = org.bouncycastle.util.Arrays.clone(bytes);
    }

    public final byte[] getData() {
        return org.bouncycastle.util.Arrays.clone(this.data);
    }
}
