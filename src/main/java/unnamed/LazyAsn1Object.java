/*
 * ASN.1 value whose contents are read from its source and parsed only when asked for.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class LazyAsn1Object implements AsnEncodable, LazyValue {
    public final int apiVersion;
    public final Asn1Source source;

    @Override // unnamed.LazyValue
    public final AsnPrimitive get() throws IOException {
        return new Asn1Parser(this.apiVersion, this.source.readContents());
    }

    @Override // unnamed.AsnEncodable
    public final AsnPrimitive toAsnPrimitive() {
        try {
            return get();
        } catch (IOException e) {
            // toAsnPrimitive cannot throw IOException, so the read failure is rethrown as an
            // unchecked parsing exception.
            throw new ASN1ParsingException(e.getMessage(), e);
        }
    }

    public LazyAsn1Object(int i, Asn1Source asn1Source) {
        this.apiVersion = i;
        this.source = asn1Source;
    }
}
