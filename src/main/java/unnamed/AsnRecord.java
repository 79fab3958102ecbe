/*
 * Holds a versioned record of a four-byte counter plus salt, key, IV and tag byte arrays, built
 * either from source objects or from a parsed ASN.1 sequence. toAsnPrimitive writes the fields
 * back as a DER sequence in the same seven-slot order that the parsing constructor reads, so the
 * two must change together.
 */
package unnamed;

public final class AsnRecord extends AsnBase {
    public final int majorVersion;
    public final int minorVersion;
    public final byte[] counterBytes;
    public final byte[] saltBytes;
    public final byte[] keyBytes;
    public final byte[] ivBytes;
    public final byte[] tagBytes;

    public AsnRecord(int majorVersion, int minorVersion, SequenceIdHolder nextId,
                     SaltSource partialCookie, KeySource keyGen, KeySource ivGen,
                     TagSource seedGen) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;

        // The counter is stored little-endian, so a value of 0x01020304 becomes the bytes 04, 03,
        // 02, 01.
        counterBytes = new byte[4];
        int nextInt = nextId.value;
        counterBytes[0] = (byte) (nextInt);
        counterBytes[1] = (byte) (nextInt >>> 8);
        counterBytes[2] = (byte) (nextInt >>> 16);
        counterBytes[3] = (byte) (nextInt >>> 24);
        saltBytes = partialCookie.toByteArray();
        tagBytes = seedGen.toByteArray();
        keyBytes = keyGen.toByteArray();
        ivBytes = ivGen.toByteArray();
    }

    public AsnRecord(AsnSequence sequence) {
        // Slots 0 and 1 must be integers and slots 2 to 6 octet strings; any other element type
        // fails its cast with ClassCastException.
        majorVersion = ((AsnInteger) sequence.getObjectAt(0)).intValue();
        minorVersion = ((AsnInteger) sequence.getObjectAt(1)).intValue();
        counterBytes = ((Asn1Octets) sequence.getObjectAt(2)).octets;
        saltBytes = ((Asn1Octets) sequence.getObjectAt(3)).octets;
        keyBytes = ((Asn1Octets) sequence.getObjectAt(4)).octets;
        ivBytes = ((Asn1Octets) sequence.getObjectAt(5)).octets;
        tagBytes = ((Asn1Octets) sequence.getObjectAt(6)).octets;
    }

    @Override
    public AsnPrimitive toAsnPrimitive() {
        final AsnVector vector = new AsnVector();
        vector.add(new AsnInteger(majorVersion));
        vector.add(new AsnInteger(minorVersion));
        vector.add(new OctetStringPrimitive(counterBytes));
        vector.add(new OctetStringPrimitive(saltBytes));
        vector.add(new OctetStringPrimitive(keyBytes));
        vector.add(new OctetStringPrimitive(ivBytes));
        vector.add(new OctetStringPrimitive(tagBytes));
        return new DerSequence(vector);
    }
}
