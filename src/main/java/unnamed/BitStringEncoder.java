package unnamed;

public final class BitStringEncoder extends AsnBase {
    public final FieldElement publicKey;

    public BitStringEncoder(FieldElement fieldElement) {
        this.publicKey = fieldElement;
    }

    @Override // unnamed.AsnBase
    public final AsnPrimitive toPrimitive() {
        FieldElement fieldElement = this.publicKey;
        // Byte length rounds bits up: 255 or 256 bits give 32 bytes, and 257 give 33.
        byte[] encoded = ByteConversions.toFixedLength((fieldElement.getBitLength() + 7) / 8, fieldElement.getValue());
        return new OctetStringPrimitive(encoded);
    }
}
