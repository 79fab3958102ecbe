package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Processes a stream segment by segment.
 */
public interface StreamingAeadCipher {
  /**
   * Initializes the cipher with the given header and associated data.
   */
  void initSegment(ByteBuffer header, byte[] aad) throws GeneralSecurityException;

  /**
   * Processes the given {@code segment} with its segment number and last-segment flag and
   * writes the result into the given buffer.
   */
  void encryptSegment(
      ByteBuffer segment, int segmentNr, boolean isLastSegment, ByteBuffer ciphertext)
      throws GeneralSecurityException;
}
