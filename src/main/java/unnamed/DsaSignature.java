/*
 * ASN.1 DSA signature: a DER SEQUENCE of two INTEGERs, r then s, parsed from a sequence or built
 * from BigIntegers and re-encoded in that order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

import java.math.BigInteger;
import java.util.Enumeration;

public final class DsaSignature
    extends ASN1Object {

    public final ASN1Integer rValue;
    public final ASN1Integer sValue;

    /**
     * Returns the argument itself if it is already a DsaSignature, null for null, and otherwise
     * parses it as a sequence.
     */
    public static DsaSignature getInstance(ASN1Encodable o) {
        if (o instanceof DsaSignature) {
            return (DsaSignature) o;
        } else if (o != null) {
            return new DsaSignature(ASN1Sequence.getInstance(o));
        } else {
            return null;
        }
    }

    public DsaSignature(ASN1Sequence seq) {
        // Only the first two elements are read, as r then s; any further ones are ignored, and a
        // non-INTEGER fails the cast.
        Enumeration e = seq.getObjects();
        this.rValue = (ASN1Integer) e.nextElement();
        this.sValue = (ASN1Integer) e.nextElement();
    }

    public DsaSignature(BigInteger r, BigInteger s) {
        this.rValue = new ASN1Integer(r);
        this.sValue = new ASN1Integer(s);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {

        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(rValue);
        v.add(sValue);

        return new DERSequence(v);
    }
}
