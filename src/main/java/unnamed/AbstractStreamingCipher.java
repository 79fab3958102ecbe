/*
 * Base for streaming authenticated encryption. Subclasses supply the cipher parameters, per-stream
 * key derivation from associated data, and the header, key, nonce and segment sizes. The two final
 * wrap methods pass this object, the raw stream and the associated data to an encrypting output
 * stream or a decrypting input stream, which read those settings from it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public abstract class AbstractStreamingCipher implements StreamingCipher {
    public abstract StreamingAeadCipher getCipherParams() throws GeneralSecurityException;

    public abstract ByteBufferCipher deriveKey(byte[] associatedData) throws GeneralSecurityException;

    public abstract int getHeaderSize();

    public abstract int getKeySize();

    public abstract int getNonceSize();

    public abstract int getSegmentSize();

    @Override
    public final OutputStream wrapOutputStream(FileOutputStream fileOutputStream, final byte[] associatedData) throws GeneralSecurityException, IOException {
        return new EncryptingOutputStream(this, fileOutputStream, associatedData);
    }

    @Override
    public final InputStream wrapInputStream(InputStream inputStream, final byte[] associatedData) throws GeneralSecurityException, IOException {
        return new DecryptingInputStream(this, inputStream, associatedData);
    }
}
