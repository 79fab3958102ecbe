package unnamed;

public interface ObjectIdentifiers {
    /**
     * Holds only the last identifier; the earlier ones are interned for their side effect.
     */
    public static final AsnOid SUBJECT_ATTRIBUTE_OIDS = initSubjectAttributeOids();

    // Interns the attribute type identifiers and returns the last one
    static AsnOid initSubjectAttributeOids() {
        new AsnOid("2.5.4.3").intern();
        new AsnOid("2.5.4.6").intern();
        new AsnOid("2.5.4.7").intern();
        new AsnOid("2.5.4.8").intern();
        new AsnOid("2.5.4.10").intern();
        new AsnOid("2.5.4.11").intern();
        return new AsnOid("2.5.4.20").intern();
    }

    public static final AsnOid NAME_OID = WindowInsetsUtils.oidOf("2.5.4.41");
    public static final AsnOid ORGANIZATION_ID_OID = WindowInsetsUtils.oidOf("2.5.4.97");

    public static final AsnOid ALGORITHM_OIDS = initAlgorithmOids();

    static AsnOid initAlgorithmOids() {
        new AsnOid("1.3.14.3.2.26").intern();
        new AsnOid("1.3.36.3.2.1").intern();
        new AsnOid("1.3.36.3.3.1.2").intern();
        return new AsnOid("2.5.8.1.1").intern();
    }

    /**
     * Forces the static registrations in init to run when the interface is initialised.
     */
    public static final boolean initialized = init();

    static boolean init() {
        final AsnOid pkix = new AsnOid("1.3.6.1.5.5.7");
        pkix.branch("6.30");
        pkix.branch("6.31");
        pkix.branch("6.32");
        pkix.branch("6.33");
        pkix.branch("1");
        new AsnOid("2.5.29");

        // Builds the access-method arc under pkix; the branch results above are not kept.
        final AsnOid accessMethods = new AsnOid("48", pkix);
        new AsnOid("2", accessMethods).intern();
        new AsnOid("1", accessMethods).intern();
        return true;
    }
}
