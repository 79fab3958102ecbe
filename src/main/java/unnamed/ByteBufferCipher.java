/*
 * Encrypts and decrypts data one ByteBuffer segment at a time and supplies output buffers;
 * failures surface as GeneralSecurityException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface ByteBufferCipher {

    ByteBuffer newOutputBuffer();

    void encryptSegment(ByteBuffer inputBlock, ByteBuffer encryptedOutput, ByteBuffer padding) throws GeneralSecurityException;

    void decryptSegment(ByteBuffer ciphertext, ByteBuffer plaintext) throws GeneralSecurityException;
}
