/*
 * Wraps one elliptic-curve field element so it can be emitted as a DER OCTET STRING that holds the
 * element's value as a fixed-length unsigned big-endian byte array.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.util.BigIntegers;

public final class BitStringEncoder extends ASN1Object {
    public final ECFieldElement publicKey;

    public BitStringEncoder(ECFieldElement fieldElement) {
        this.publicKey = fieldElement;
    }

    @Override // unnamed.AsnBase
    public final ASN1Primitive toASN1Primitive() {
        ECFieldElement fieldElement = this.publicKey;
        // The length is the field size rounded up to whole bytes, so 256 bits gives 32 and 521
        // bits gives (521+7)/8 = 66. Small values are left-padded with zeros, and every element of
        // one field encodes to the same length.
        byte[] encoded = BigIntegers.asUnsignedByteArray((fieldElement.getFieldSize() + 7) / 8, fieldElement.toBigInteger());
        return new DEROctetString(encoded);
    }
}
