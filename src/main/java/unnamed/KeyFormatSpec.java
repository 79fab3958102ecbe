package unnamed;

import java.security.spec.EncodedKeySpec;

public class KeyFormatSpec extends EncodedKeySpec {
    public final String format;

    /**
     * Only the first byte is read, so an empty array throws ArrayIndexOutOfBoundsException, and
     * any other lead byte is rejected.
     */
    public KeyFormatSpec(byte[] b) {
        super(b);
        // 0x30 is the DER SEQUENCE tag; 'o' (111) marks the OpenSSH format
        if (b[0] == 48) {
            this.format = "ASN.1";
        } else if (b[0] == 111) {
            this.format = "OpenSSH";
        } else {
            throw new IllegalArgumentException("unknown byte encoding");
        }
    }

    @Override
    public final String getFormat() {
        return this.format;
    }
}
