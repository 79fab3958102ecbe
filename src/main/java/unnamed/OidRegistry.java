/*
 * Holds ASN.1 object identifiers under the 1.3.14 arc as interface constants, created when the
 * interface initializes.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidRegistry {
    /**
     * Set to 1.3.14.3.2.6, the only identifier that createAlgorithmOid returns.
     */
    public static final ASN1ObjectIdentifier  ALGORITHM_OID = createAlgorithmOid();

    // Creates several identifiers; only the last one is kept.
    static ASN1ObjectIdentifier createAlgorithmOid() {
        // Each constructor checks its string, so a malformed identifier here would throw during
        // interface initialization even though the object is dropped.
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        return new ASN1ObjectIdentifier("1.3.14.3.2.6");
    }

    public static final ASN1ObjectIdentifier  DES_CBC = new ASN1ObjectIdentifier("1.3.14.3.2.7");
    public static final ASN1ObjectIdentifier  DES_OFB = new ASN1ObjectIdentifier("1.3.14.3.2.8");
    public static final ASN1ObjectIdentifier  DES_CFB = new ASN1ObjectIdentifier("1.3.14.3.2.9");
    public static final ASN1ObjectIdentifier  DES_EDE = new ASN1ObjectIdentifier("1.3.14.3.2.17");
    public static final ASN1ObjectIdentifier  SHA1 = new ASN1ObjectIdentifier("1.3.14.3.2.26");
    public static final ASN1ObjectIdentifier  DSA_WITH_SHA1 = new ASN1ObjectIdentifier("1.3.14.3.2.27");
    public static final ASN1ObjectIdentifier  SHA1_WITH_RSA = new ASN1ObjectIdentifier("1.3.14.3.2.29");
    /**
     * The only constant here outside the 1.3.14.3.2 branch.
     */
    public static final ASN1ObjectIdentifier  ELGAMAL = new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
}
