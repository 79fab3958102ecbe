/*
 * Public key parameter holding its own copy of a raw byte array.
 */
package unnamed;

public final class ByteArrayBody extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public final byte[] bytes;

    public ByteArrayBody(byte[] bArr) {
        super(false);
        this.bytes = org.bouncycastle.util.Arrays.clone(bArr);
    }
}
