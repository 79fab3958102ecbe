package unnamed;

public interface OidRegistry {
    /**
     * Holds 1.3.14.3.2.6. Interface fields are implicitly static final and are set when the
     * interface is initialized.
     */
    public static final ObjectIdentifier  ALGORITHM_OID = createAlgorithmOid();

    // Creates several identifiers; only the last one is kept.
    static ObjectIdentifier createAlgorithmOid() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        return new ObjectIdentifier("1.3.14.3.2.6");
    }

    /**
     * The DES modes, SHA1 and the signature identifiers share the 1.3.14.3.2 arc; ELGAMAL sits
     * under 1.3.14.7.
     */
    public static final ObjectIdentifier  DES_CBC = new ObjectIdentifier("1.3.14.3.2.7");
    public static final ObjectIdentifier  DES_OFB = new ObjectIdentifier("1.3.14.3.2.8");
    public static final ObjectIdentifier  DES_CFB = new ObjectIdentifier("1.3.14.3.2.9");
    public static final ObjectIdentifier  DES_EDE = new ObjectIdentifier("1.3.14.3.2.17");
    public static final ObjectIdentifier  SHA1 = new ObjectIdentifier("1.3.14.3.2.26");
    public static final ObjectIdentifier  DSA_WITH_SHA1 = new ObjectIdentifier("1.3.14.3.2.27");
    public static final ObjectIdentifier  SHA1_WITH_RSA = new ObjectIdentifier("1.3.14.3.2.29");
    public static final ObjectIdentifier  ELGAMAL = new ObjectIdentifier("1.3.14.7.2.1.1");
}
