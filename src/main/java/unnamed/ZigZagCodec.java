/*
 * Undoes zigzag encoding: 0, 1, 2, 3 decode to 0, -1, 1, -2.
 */
package unnamed;

public class ZigZagCodec {

    public static int zigZagDecodeInt(int n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    public static long zigZagDecodeLong(long n) {
        return (n >>> 1) ^ (-(n & 1));
    }
}
