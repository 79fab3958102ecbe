package unnamed;

import javax.crypto.spec.PBEKeySpec;

public final class PBEKeySpecWithParams extends PBEKeySpec {
    public final AsnAlgorithmId parameters;

    static {
        new AsnAlgorithmId(ObjectIds.DEFAULT_PRF, NullPrimitive.INSTANCE);
    }

    /**
     * Password, salt, iteration count and key length go to PBEKeySpec; the algorithm id is kept
     * alongside them.
     */
    public PBEKeySpecWithParams(char[] cArr, byte[] bArr, int i, int i2, AsnAlgorithmId asnAlgorithmId) {
        super(cArr, bArr, i, i2);
        this.parameters = asnAlgorithmId;
    }
}
