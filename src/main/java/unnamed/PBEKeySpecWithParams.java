/*
 * Extends PBEKeySpec, which receives the password, salt, iteration count and key length as given,
 * and keeps one extra AlgorithmIdentifier in parameters.
 */
package unnamed;

import javax.crypto.spec.PBEKeySpec;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class PBEKeySpecWithParams extends PBEKeySpec {
    public final AlgorithmIdentifier parameters;

    static {
        new AlgorithmIdentifier(PKCSObjectIdentifiers.id_hmacWithSHA1, DERNull.INSTANCE);
    }

    public PBEKeySpecWithParams(char[] cArr, byte[] bArr, int i, int i2, AlgorithmIdentifier asnAlgorithmId) {
        super(cArr, bArr, i, i2);
        this.parameters = asnAlgorithmId;
    }
}
