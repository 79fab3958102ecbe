/*
 * Orders protobuf ByteStrings by unsigned byte value, so a string that is a prefix of a longer one
 * sorts first.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Comparator;
import java.util.NoSuchElementException;

// Compares the bytes as unsigned values, then the lengths
public final class ByteStringComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ByteString first = (ByteString) o1;
        ByteString second = (ByteString) o2;
        int size1 = first.size();
        int size2 = second.size();

        int i = 0;
        int i2 = 0;
        while (true) {
            boolean inRange = true;
            // Once either string runs out, the lengths decide: {0x01} against {0x01, 0x00} gives
            // -1, and equal contents with equal lengths give 0.
            if (!(i < size1 ? true : false) || !(i2 < size2 ? true : false)) {
                return Integer.valueOf(first.size()).compareTo(Integer.valueOf(second.size()));
            }
            // Past the exit test above these checks cannot fire; they only guard the byteAt reads.
            if (i >= size1) {
                inRange = false;
            }
            if (!inRange) {
                throw new NoSuchElementException();
            }
            // Masking with 255 reads bytes as unsigned, so 0x80 (128) sorts after 0x7F (127) and
            // not as -128.
            int byte1 = first.byteAt(i) & 255;
            if (i2 >= size2) {
                throw new NoSuchElementException();
            }
            int byte2 = second.byteAt(i2) & 255;
            int compareTo = Integer.valueOf(byte1).compareTo(Integer.valueOf(byte2));
            if (compareTo != 0) {
                return compareTo;
            }
            i++;
            i2++;
        }
    }
}
