/*
 * Bouncy Castle key parameters that prefix an LMS public key with an int version. parse reads a
 * four-byte big-endian version and then the key, getEncoded writes both back in the same layout,
 * and equality covers both parts.
 */
package unnamed;

import org.bouncycastle.crypto.params.LMSKeyParameters;
import org.bouncycastle.crypto.params.LMSPublicKeyParameters;
import org.bouncycastle.util.io.Streams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 携带有版本信息的负载数据
 */
public final class VersionedPayload extends LMSKeyParameters {
    public final int version;
    public final LMSPublicKeyParameters payload;

    public VersionedPayload(int version, LMSPublicKeyParameters payload) {
        // false marks these as public, not private, key parameters.
        super(false);
        this.version = version;
        this.payload = payload;
    }

    public static VersionedPayload parse(Object object) throws IOException {
        // An already-parsed value is returned as is, with no copy.
        if (object instanceof VersionedPayload) {
            return (VersionedPayload) object;
        }
        // DataInputStream is checked before the general InputStream case, so such a stream is read
        // directly instead of first being drained into a byte array.
        if (object instanceof DataInputStream) {
            final int version = ((DataInputStream) object).readInt();
            LMSPublicKeyParameters payload = LMSPublicKeyParameters.getInstance(object);
            return new VersionedPayload(version, payload);
        } else if (object instanceof byte[]) {
            // A byte array is wrapped in a stream and parsed by the branch above, and the stream
            // is closed on both success and failure.
            InputStream stream = null;
            VersionedPayload versionedPayload;
            try {
                stream = new DataInputStream(new ByteArrayInputStream((byte[]) object));
                versionedPayload = parse(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.close();
                }
                throw th;
            }
            stream.close();
            return versionedPayload;
        } else if (!(object instanceof InputStream)) {
            throw new IllegalArgumentException("cannot parse " + object);
        } else {
            return parse(Streams.readAll((InputStream) object));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && VersionedPayload.class == o.getClass()) {
            VersionedPayload versionedPayload = (VersionedPayload) o;
            return this.version == versionedPayload.version ? this.payload.equals(versionedPayload.payload) : false;
        }
        return false;
    }

    @Override
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        // Version as four big-endian bytes, followed by the payload.
        int i = this.version;
        // e.g. version 258 is written as 00 00 01 02, the layout that readInt in parse expects.
        byteArrayStream.write((byte) (i >>> 24));
        byteArrayStream.write((byte) (i >>> 16));
        byteArrayStream.write((byte) (i >>> 8));
        byteArrayStream.write((byte) i);
        byte[] b = this.payload.getEncoded();
        try {
            byteArrayStream.write(b);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return byteArrayStream.toByteArray();
    }

    @Override
    public int hashCode() {
        return (this.version * 31) + this.payload.hashCode();
    }
}
