/*
 * SHA-3 built on the Keccak sponge, with an output length of 224, 256, 384 or 512 bits and 256 by
 * default. The algorithm name reads, for example, SHA3-256.
 */
package unnamed;

import org.bouncycastle.crypto.digests.KeccakDigest;

public final class Sha3Digest extends KeccakDigest {
    @Override
    public final int doFinal(byte[] bArr, int i) {
        // Appends the two SHA-3 domain bits before the parent pads and squeezes; without them the
        // output would be plain Keccak.
        absorbBits(2, 2);
        return super.doFinal(bArr, i);
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA3-" + this.fixedOutputLength;
    }

    public Sha3Digest() {
        this(256);
    }

    public Sha3Digest(Sha3Digest sha3Digest) {
        super(sha3Digest);
    }

    public Sha3Digest(int i) {
        super(checkBitLength(i));
    }

    // Rejects unsupported lengths before the superclass sees them
    private static int checkBitLength(int i) {
        if (i != 224 && i != 256 && i != 384 && i != 512) {
            throw new IllegalArgumentException(ApiCallbackHelper.concatWithInt("'bitLength' ", i, " not supported for SHA-3"));
        }
        return i;
    }
}
