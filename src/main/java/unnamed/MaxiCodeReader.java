/*
 * Decodes a MaxiCode symbol from a bitmap. It takes the bounding box of all dark pixels, samples a
 * 33-row by 30-column module grid inside it, gathers module bits into 144 six-bit codewords
 * through MaxiCodeTables, corrects them with Reed-Solomon, then turns the data codewords into text
 * by the mode held in the first codeword. Any dark pixel outside the symbol enlarges the box and
 * shifts the sampling grid. The result carries the data bytes, no corner points, and the mode as
 * its error-correction metadata.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements CodeReader {
    public static final CornerPoint[] NO_POINTS = new CornerPoint[0];
    public final ReedSolomonCorrector decoder = new ReedSolomonCorrector();

    @Override // unnamed.CodeReader
    public final void reset() {
    }

    @Override // unnamed.CodeReader
    public final DecodeResult decode(BitmapSource bitMatrixView, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        BitGrid matrix = bitMatrixView.getMatrix();
        // bounding box of all set bits
        int left = matrix.width;
        int right = -1;
        int height = matrix.height;
        int bottom = -1;
        int top = height;
        for (int y = 0; y < height; y++) {
            // Each row is scanned one 32-bit word at a time. A zero word has no set bit, so only
            // non-zero words update the box.
            int x32 = 0;
            while (true) {
                int rowSize = matrix.rowSize;
                if (x32 >= rowSize) {
                    break;
                }
                int word = matrix.bits[rowSize * y + x32];
                if (word != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // x is the pixel column of the word's bit 0; word 1 starts at column 32.
                    int x = x32 << 5;
                    if (x < left) {
                        int bit;
                        // The loop finds the lowest set bit by shifting it to the top position,
                        // and it ends because the word is non-zero. For word 0b1000 at x = 32, bit
                        // is 3 and the candidate left edge is 35.
                        for (bit = 0; word << 31 - bit == 0; bit++) {
                        }
                        int candidate = bit + x;
                        if (candidate < left) {
                            left = candidate;
                        }
                    }
                    // Only words that could extend the right edge are examined. The loop finds the
                    // highest set bit, so 0b1000 at x = 32 gives a right edge of 35.
                    if (x + 31 > right) {
                        int bit;
                        for (bit = 31; word >>> bit == 0; bit--) {
                        }
                        int candidate = x + bit;
                        if (candidate > right) {
                            right = candidate;
                        }
                    }
                }
                x32++;
            }
        }
        int[] rect;
        // With no set pixel, right and bottom stay -1, so rect is null and NotFoundException is
        // thrown.
        if (right >= left && bottom >= top) {
            // Width and height are inclusive, so a single pixel at (35, 7) gives {35, 7, 1, 1}.
            rect = new int[]{left, top, right - left + 1, bottom - top + 1};
        } else {
            rect = null;
        }
        if (rect == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int rectLeft = rect[0];
        int rectTop = rect[1];
        int rectWidth = rect[2];
        int rectHeight = rect[3];
        // sample the 33 x 30 module grid; odd rows are shifted by half a module
        int[] rows = new int[33];
        for (int row = 0; row < 33; row++) {
            // Each sample sits at the middle of its row slot. With a height of 330, row 0 samples
            // top + 165/33 = top + 5 and row 1 samples top + 495/33 = top + 15.
            int py = (rectHeight / 2 + row * rectHeight) / 33 + rectTop;
            for (int col = 0; col < 30; col++) {
                int px = rectWidth / 2 + col * rectWidth;
                // The column centre is (w/2 + col*w)/30, with another w/2 added on odd rows before
                // dividing. With w = 300, col 0 samples left + 5 on even rows and left + 10 on odd
                // rows.
                if (matrix.get(((row & 1) * rectWidth / 2 + px) / 30 + rectLeft, py)) {
                    // col is under 32, so col/32 is 0, and each row fits in one int with column c
                    // at bit c.
                    int index = col / 32 + row * 1;
                    rows[index] = 1 << (col & 0x1f) | rows[index];
                }
            }
        }
        ReedSolomonCorrector reedSolomonCorrector = this.decoder;
        reedSolomonCorrector.getClass();
        byte[] codewords = new byte[144];
        for (int row = 0; row < 33; row++) {
            // Each module's entry gives its bit index in the codeword stream, and modules with a
            // negative entry are skipped.
            int[] positions = MaxiCodeTables.BIT_NUMBERS[row];
            for (int col = 0; col < 30; col++) {
                int bit = positions[col];
                if (bit >= 0 && (rows[col / 32 + row * 1] >>> (col & 0x1f) & 1) != 0) {
                    // Six bits go into each codeword, most significant first. Bit 13 lands in
                    // codeword 13/6 = 2 as 1 << (5 - 1), which is 16.
                    int byteIndex = bit / 6;
                    byte current = codewords[byteIndex];
                    codewords[byteIndex] = (byte) ((byte) (1 << 5 - bit % 6) | current);
                }
            }
        }
        // This first correction spans codewords 0 to 19 (start 0, then 10 plus 10), which includes
        // codeword 0, so the mode read next comes from corrected data.
        reedSolomonCorrector.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0xf;
        byte[] datawords;
        // The mode decides how the remaining 124 codewords from index 20 split: 84 plus 40 for
        // modes 2 to 4, 68 plus 56 for mode 5. Each split is corrected in two passes, with last
        // argument 1 and then 2, and any other mode is a format error.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            reedSolomonCorrector.correctErrors(codewords, 20, 68, 56, 1);
            reedSolomonCorrector.correctErrors(codewords, 20, 68, 56, 2);
            // Data words are the first 10 codewords plus the secondary data: 10 + 68 = 78 here,
            // and 10 + 84 = 94 for the other modes.
            datawords = new byte[78];
        } else {
            reedSolomonCorrector.correctErrors(codewords, 20, 84, 40, 1);
            reedSolomonCorrector.correctErrors(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        }
        System.arraycopy(codewords, 0, datawords, 0, 10);
        // Copying starts again at codeword 20, so codewords 10 to 19 never reach datawords.
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        StringBuilder sb = new StringBuilder(144);
        if (mode != 2 && mode != 3) {
            if (mode != 4) {
                if (mode == 5) {
                    // Decoding reads from data word 1 with a count of 77, one less than the 78
                    // data words; mode 4 likewise passes 93 for its 94.
                    sb.append(Catching.decodeText(1, 77, datawords));
                }
            } else {
                sb.append(Catching.decodeText(1, 93, datawords));
            }
        } else {
            // structured carrier message: postcode, country and service class
            String postcode;
            if (mode == 2) {
                int postcodeValue = Catching.readInt(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                // The 6-bit length field sets the number of zero-padded digits. A length over 10
                // is rejected as a format error.
                int postcodeLength = Catching.readInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                if (postcodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // Zero-pads the value to the decoded length, so 1234 with length 6 formats as
                // 001234.
                postcode = new DecimalFormat("0000000000".substring(0, postcodeLength)).format(postcodeValue);
            } else {
                char[] chars = new char[6];
                String[] charSets = Catching.charSets;
                // The mode 3 postcode is six characters, each a 6-bit value read from six bit
                // positions and used as an index into charSets[0].
                chars[0] = charSets[0].charAt(Catching.readInt(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
                chars[1] = charSets[0].charAt(Catching.readInt(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
                chars[2] = charSets[0].charAt(Catching.readInt(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
                chars[3] = charSets[0].charAt(Catching.readInt(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
                chars[4] = charSets[0].charAt(Catching.readInt(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
                chars[5] = charSets[0].charAt(Catching.readInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
                postcode = String.valueOf(chars);
            }
            // Country and service are each read from ten bit positions and padded to three digits,
            // so 7 becomes 007.
            NumberFormat decimalFormat = new DecimalFormat("000");
            String country = decimalFormat.format(Catching.readInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = decimalFormat.format(Catching.readInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            sb.append(Catching.decodeText(10, 84, datawords));
            // If the text opens with the seven-character header [)>, RS, 01, GS, the fields go in
            // at index 9, two characters after that header; otherwise they are put in front. Each
            // field is followed by a GS separator.
            if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                sb.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            } else {
                sb.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            }
        }
        String text = sb.toString();
        String valueOf = String.valueOf(mode);
        DecodeResult result = new DecodeResult(text, datawords, MaxiCodeReader.NO_POINTS, BarcodeFormat.MAXICODE);
        if (valueOf != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, valueOf);
        }
        return result;
    }
}
