package unnamed;

public final class SizedOctetString extends AsnBase {
    public final int length;
    public final byte[] octets;

    public SizedOctetString(AsnSequence asnSequence) {
        int i;
        this.octets = Asn1Octets.from(asnSequence.elementAt(0)).octets;
        // When the sequence holds only the octets, length defaults to 12.
        if (asnSequence.size() == 2) {
            i = AsnInteger.from(asnSequence.elementAt(1)).intValue();
        } else {
            i = 12;
        }
        this.length = i;
    }

    /**
     * null gives null, and an existing instance is returned as is.
     */
    public static SizedOctetString getInstance(Object obj) {
        if (obj instanceof SizedOctetString) {
            return (SizedOctetString) obj;
        }
        if (obj != null) {
            return new SizedOctetString(AsnSequence.from(obj));
        }
        return null;
    }

    @Override
    public final AsnPrimitive toPrimitive() {
        AsnVector asnVector = new AsnVector(2);
        asnVector.add(new OctetStringPrimitive(this.octets));
        int i = this.length;
        // A length of 12 is left out when encoding, so decoding the result gives 12 back.
        if (i != 12) {
            asnVector.add(new AsnInteger(i));
        }
        return new DerSequence(asnVector);
    }

    public final byte[] getOctets() {
        return ArrayCopies.cloneArray(this.octets);
    }

    public SizedOctetString(byte[] bArr, int i) {
        this.octets = ArrayCopies.cloneArray(bArr);
        this.length = i;
    }
}
