package unnamed;

import java.math.BigInteger;

/**
 * CRL number value. It is encoded as an ASN.1 INTEGER holding the same BigInteger.
 */
public final class CrlNumber extends AsnBase {
    public final BigInteger number;

    public CrlNumber(BigInteger number) {
        super();
        this.number = number;
    }

    @Override
    public AsnPrimitive toAsn1Primitive() {
        return new AsnInteger(number);
    }

    @Override
    public String toString() {
        return "CRLNumber: " + number;
    }
}
