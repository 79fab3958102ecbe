/*
 * Interns groups of ASN.1 object identifiers in Bouncy Castle's shared pool during interface
 * initialization, so later lookups of the same dotted strings can reuse one canonical instance.
 * The constant fields are initialized in textual order. Each field initialized by a helper keeps
 * only that helper's return value. init builds identifiers under a common arc with branch, which
 * appends the given components to the parent's dotted string.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {
    public static final ASN1ObjectIdentifier SUBJECT_ATTRIBUTE_OIDS = initSubjectAttributeOids();

    // Interns the attribute type identifiers and returns the last one
    static ASN1ObjectIdentifier initSubjectAttributeOids() {
        new ASN1ObjectIdentifier("2.5.4.3").intern();
        new ASN1ObjectIdentifier("2.5.4.6").intern();
        new ASN1ObjectIdentifier("2.5.4.7").intern();
        new ASN1ObjectIdentifier("2.5.4.8").intern();
        new ASN1ObjectIdentifier("2.5.4.10").intern();
        new ASN1ObjectIdentifier("2.5.4.11").intern();
        return new ASN1ObjectIdentifier("2.5.4.20").intern();
    }

    /**
     * Built by WindowInsetsUtils.oidOf from the given dotted string.
     */
    public static final ASN1ObjectIdentifier NAME_OID = WindowInsetsUtils.oidOf("2.5.4.41");
    public static final ASN1ObjectIdentifier ORGANIZATION_ID_OID = WindowInsetsUtils.oidOf("2.5.4.97");

    public static final ASN1ObjectIdentifier ALGORITHM_OIDS = initAlgorithmOids();

    /**
     * Interns four identifiers and keeps only the last one.
     */
    static ASN1ObjectIdentifier initAlgorithmOids() {
        new ASN1ObjectIdentifier("1.3.14.3.2.26").intern();
        new ASN1ObjectIdentifier("1.3.36.3.2.1").intern();
        new ASN1ObjectIdentifier("1.3.36.3.3.1.2").intern();
        return new ASN1ObjectIdentifier("2.5.8.1.1").intern();
    }

    public static final boolean initialized = init();

    static boolean init() {
        final ASN1ObjectIdentifier pkix = new ASN1ObjectIdentifier("1.3.6.1.5.5.7");
        pkix.branch("6.30");
        pkix.branch("6.31");
        pkix.branch("6.32");
        pkix.branch("6.33");
        pkix.branch("1");
        new ASN1ObjectIdentifier("2.5.29");

        // branch("48") yields a child arc, and its children "2" and "1" are interned from it.
        final ASN1ObjectIdentifier accessMethods = pkix.branch("48");
        accessMethods.branch("2").intern();
        accessMethods.branch("1").intern();
        // Always returns true once every identifier above has been built without an exception.
        return true;
    }
}
