/*
 * Maps an ASN.1 sequence of version, count and algorithm identifier to fields and back. Elements
 * are read and written in that order, by position.
 */
package unnamed;

/**
 * ASN.1 structure:<br />
 * SEQUENCE {<br/>
 *       version    INTEGER { v0}, <br />
 *       count      INTEGER,<br /> 
 *       payload    AlgorithmIdentifier<br />
 * }
 */
public final class VersionedRecord extends AsnBase {

    public final AsnInteger zero;
    public final int count;
    public final AsnAlgorithmId payload;

    public VersionedRecord(AsnSequence sequence) {
        // Elements are taken by position 0, 1 and 2.
        zero = AsnInteger.getInstance(sequence.getObjectAt(0));
        count = AsnInteger.getInstance(sequence.getObjectAt(1)).intValue();
        payload = AsnAlgorithmId.getInstance(sequence.getObjectAt(2));
    }

    public static VersionedRecord fromObject(AsnEncodable obj) {
        if (obj instanceof VersionedRecord) {
            return (VersionedRecord)obj;
        } else {
            // null gives null, and an existing record is returned as is.
            return obj != null ? new VersionedRecord(AsnSequence.getInstance(obj)) : null;
        }
    }

    public VersionedRecord(int count, AsnAlgorithmId payload) {
        // Records built from values always carry version 0.
        this.zero = new AsnInteger(0L);
        this.count = count;
        this.payload = payload;
    }

    @Override
    public AsnPrimitive toAsnPrimitive() {
        AsnVector v = new AsnVector();
        v.add(this.zero);
        v.add(new AsnInteger(this.count));
        v.add(this.payload);
        // DER encoding, in the same order the parsing constructor reads.
        return new DerSequence(v);
    }
}
