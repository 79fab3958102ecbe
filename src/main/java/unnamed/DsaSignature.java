package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class DsaSignature
    extends AsnBase {

    public final AsnInteger rValue;
    public final AsnInteger sValue;

    /**
     * Null gives null; any other encodable is read as a sequence holding r, then s.
     */
    public static DsaSignature getInstance(AsnEncodable o) {
        if (o instanceof DsaSignature) {
            return (DsaSignature) o;
        } else if (o != null) {
            return new DsaSignature(AsnSequence.getInstance(o));
        } else {
            return null;
        }
    }

    /**
     * Expects r then s as the first two elements; more elements are ignored, and fewer throw.
     */
    public DsaSignature(AsnSequence seq) {
        Enumeration e = seq.getObjects();
        this.rValue = (AsnInteger) e.nextElement();
        this.sValue = (AsnInteger) e.nextElement();
    }

    public DsaSignature(BigInteger r, BigInteger s) {
        this.rValue = new AsnInteger(r);
        this.sValue = new AsnInteger(s);
    }

    @Override
    public final AsnPrimitive toAsn1Primitive() {

        // Encodes r before s, the same order the sequence constructor reads.
        AsnVector v = new AsnVector(2);
        v.add(rValue);
        v.add(sValue);

        return new DerSequence(v);
    }
}
