/*
 * Tests whether a double holds a whole number by checking that no set significand bit lies below
 * the binary point.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class DoubleUtils {
    public static final int DEFAULT_VALUE = 0;
    private static final int SIGNIFICAND_BITS = 52;
    private static final double LN_2 = Math.log(2.0d);

    public static boolean isMathematicalInteger(double d) {
        if (Double.isFinite(d)) {
            if (d == 0.0d) {
                return true;
            }
            Preconditions.checkArgument(Double.isFinite(d), "not a normal value");
            int exponent = Math.getExponent(d);
            long doubleToRawLongBits = Double.doubleToRawLongBits(d);
            long j = 4503599627370495L & doubleToRawLongBits;
            // Subnormals (exponent -1023) have no implicit leading 1, so their fraction is shifted
            // instead.
            if (exponent == -1023) {
                j <<= 1;
            } else {
                j |= 4503599627370496L;
            }
            // Whole exactly when the lowest set bit is at or above the binary point: 3.0 has
            // exponent 1 and 51 trailing zeros, 1 <= 1, true; 2.5 has 50, 2 > 1, false. Nonzero
            // subnormals always fail.
            if (SIGNIFICAND_BITS - Long.numberOfTrailingZeros(j) <= Math.getExponent(d)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
