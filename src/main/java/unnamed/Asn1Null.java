/*
 * ASN.1 NULL value, shared through INSTANCE. It is primitive and is encoded with tag 5 and empty
 * contents, so the whole encoding is two bytes.
 */
package unnamed;

import java.io.IOException;

public final class Asn1Null extends Asn1Primitive {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Asn1Null INSTANCE = new Asn1Null();

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean z) throws IOException {
        out.writeEncoded(5, EMPTY_BYTES, z);
    }

    @Override
    public final int encodedLength() {
        return 2;
    }
}
