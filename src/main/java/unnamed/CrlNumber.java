/*
 * Wraps a certificate revocation list number as an ASN.1 object. It encodes as an ASN1Integer
 * holding the same BigInteger and prints with a CRLNumber prefix.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

import java.math.BigInteger;

public final class CrlNumber extends ASN1Object {
    public final BigInteger number;

    public CrlNumber(BigInteger number) {
        super();
        this.number = number;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(number);
    }

    @Override
    public String toString() {
        return "CRLNumber: " + number;
    }
}
