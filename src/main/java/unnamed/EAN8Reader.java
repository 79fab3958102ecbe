/*
 * Decodes the eight middle digits of an EAN-8 row: four digits after the start guard, then the
 * middle guard, then four more. It returns the offset where the end guard should begin.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

public final class EAN8Reader extends UPCEANReader {
    public final int[] counters = new int[4];

    @Override
    public final int decodeMiddle(BitRow row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            // Summing the widths that decodeDigit leaves in counters moves rowOffset past the
            // digit just read. Adding 48 turns digit 0–9 into the characters '0'–'9'.
            result.append((char) (UPCEANReader.decodeDigit(row, counters, rowOffset, L_PATTERNS) + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        int rowOffset2 = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN, new int[5])[1];
        for (int x = 0; x < 4 && rowOffset2 < end; x++) {
            result.append((char) (UPCEANReader.decodeDigit(row, counters, rowOffset2, L_PATTERNS) + 48));
            for (int counter : counters) {
                rowOffset2 += counter;
            }
        }
        return rowOffset2;
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_8;
    }
}
