/*
 * Corrects a block of codewords in place with Reed-Solomon decoding over the 64-element MaxiCode
 * field, either on the whole block or on one interleaved half. An uncorrectable block is reported
 * as a ChecksumException.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ReedSolomonCorrector {
    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    public final void correctErrors(byte[] codewords, int start, int dataCount, int ecCount, int mode) throws ChecksumException {
        int total = dataCount + ecCount;
        // mode 0 uses every codeword, mode 1 only the even positions, mode 2 only the odd ones
        int divisor = mode == 0 ? 1 : 2;
        // For example, 10 data and 10 error codewords in mode 1 give a 10-entry array from
        // positions 0, 2 … 18, and the decoder is told to expect 5 error codewords.
        int[] values = new int[(total / divisor)];
        for (int i = 0; i < total; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                // Masking with 255 turns the signed byte into its 0 to 255 value.
                values[i / divisor] = codewords[i + start] & 255;
            }
        }
        try {
            this.decoder.decode(values, ecCount / divisor);
            // Only data positions are written back; error-correction codewords stay as received.
            for (int j = 0; j < dataCount; j++) {
                if (mode == 0 || j % 2 == mode - 1) {
                    codewords[j + start] = (byte) values[j / divisor];
                }
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
    }
}
