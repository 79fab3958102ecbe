/*
 * ASN.1 SEQUENCE of an OCTET STRING and an optional INTEGER length that defaults to 12. Encoding
 * omits the INTEGER when the length is 12, and the byte-array constructor and getOctets copy the
 * array.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public final class SizedOctetString extends ASN1Object {
    public final int length;
    public final byte[] octets;

    public SizedOctetString(ASN1Sequence asnSequence) {
        int i;
        this.octets = ASN1OctetString.getInstance(asnSequence.getObjectAt(0)).getOctets();
        // Only a two-element sequence supplies the length, and any other size gets 12;
        // intValueExact throws when the INTEGER does not fit in an int.
        if (asnSequence.size() == 2) {
            i = ASN1Integer.getInstance(asnSequence.getObjectAt(1)).intValueExact();
        } else {
            i = 12;
        }
        this.length = i;
    }

    public static SizedOctetString getInstance(Object obj) {
        // Returns an existing instance as is, parses any other non-null object as a sequence, and
        // returns null for null.
        if (obj instanceof SizedOctetString) {
            return (SizedOctetString) obj;
        }
        if (obj != null) {
            return new SizedOctetString(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asnVector = new ASN1EncodableVector(2);
        asnVector.add(new DEROctetString(this.octets));
        int i = this.length;
        // A length of 16 encodes two elements, while 12 encodes only the octets and decodes back
        // to 12.
        if (i != 12) {
            asnVector.add(new ASN1Integer(i));
        }
        return new DERSequence(asnVector);
    }

    public final byte[] getOctets() {
        return Arrays.clone(this.octets);
    }

    public SizedOctetString(byte[] bArr, int i) {
        this.octets = Arrays.clone(bArr);
        this.length = i;
    }
}
