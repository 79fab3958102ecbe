/*
 * Arithmetic in a prime field whose elements are five 32-bit limbs, least significant first,
 * reduced against the limb array P160. Each operation allocates a fresh limb array, lets the
 * CollectionUtils2 and Nat224Helper routines write the result into it, and wraps it in a new
 * element, so no instance's limbs are written after construction. Arguments are cast to this
 * class, so mixing in another FieldElement type throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public final class BigFieldElement160 extends FieldElement.Base {
    public static final BigInteger modulus = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF7FFFFFFF"));
    public final int[] limbs;

    public BigFieldElement160() {
        this.limbs = new int[5];
    }

    @Override
    public final FieldElement add(FieldElement fieldElement) {
        int[] iArr = new int[5];
        int[] iArr2 = ((BigFieldElement160) fieldElement).limbs;
        // add160 returns the carry out of the top limb. The reduction step runs when that carry is
        // set or the sum reached P160; the full comparison is made only when the top limb is all
        // ones, which keeps it off the usual path.
        if (Nat224Helper.add160(this.limbs, iArr2, iArr) != 0 || (iArr[4] == -1 && Nat224Helper.gte160(iArr, CollectionUtils2.P160))) {
            BigIntUtil.addWordTo(5, -2147483647, iArr);
        }
        return new BigFieldElement160(iArr);
    }

    @Override
    public final FieldElement addOne() {
        int[] iArr = new int[5];
        // Same reduction rule as add, with a carry out of increment standing for overflow past 160
        // bits.
        if (BigIntUtil.increment(this.limbs, iArr, 5) != 0 || (iArr[4] == -1 && Nat224Helper.gte160(iArr, CollectionUtils2.P160))) {
            BigIntUtil.addWordTo(5, -2147483647, iArr);
        }
        return new BigFieldElement160(iArr);
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement) {
        int[] iArr = new int[5];
        // Division is inversion of the divisor followed by one multiplication; iArr first holds
        // the inverse, then receives the product.
        Nat224Helper.invert(CollectionUtils2.P160, ((BigFieldElement160) fieldElement).limbs, iArr);
        CollectionUtils2.multiply160(iArr, this.limbs, iArr);
        return new BigFieldElement160(iArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BigFieldElement160)) {
            return false;
        }
        return Nat224Helper.eq160(this.limbs, ((BigFieldElement160) obj).limbs);
    }

    @Override
    public final int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public final FieldElement invert() {
        int[] iArr = new int[5];
        Nat224Helper.invert(CollectionUtils2.P160, this.limbs, iArr);
        return new BigFieldElement160(iArr);
    }

    @Override
    public final boolean isOne() {
        return Nat224Helper.isOne160(this.limbs);
    }

    @Override
    public final int hashCode() {
        // The limbs feed the hash, so elements that are equal under equals hash alike.
        return modulus.hashCode() ^ Pack.hashOf(5, this.limbs);
    }

    @Override
    public final boolean isZero() {
        return Nat224Helper.isZero160(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement fieldElement) {
        int[] iArr = new int[5];
        CollectionUtils2.multiply160(this.limbs, ((BigFieldElement160) fieldElement).limbs, iArr);
        return new BigFieldElement160(iArr);
    }

    @Override
    public final FieldElement negate() {
        int[] iArr = new int[5];
        int[] iArr2 = this.limbs;
        int i = 0;
        // OR-folding the limbs gives i == 0 only for a zero element. The test below computes (i
        // >>> 1 | i & 1) - 1 >> 31, which is -1 for i = 0 and 0 for any other i: i = 6 gives (3 |
        // 0) - 1 = 2, and 2 >> 31 = 0.
        for (int i2 = 0; i2 < 5; i2++) {
            i |= iArr2[i2];
        }
        int[] iArr3 = CollectionUtils2.P160;
        // zero maps to p - p, anything else to p - x
        if ((i >>> 1 | i & 1) - 1 >> 31 != 0) {
            Nat224Helper.sub160(iArr3, iArr3, iArr);
        } else {
            Nat224Helper.sub160(iArr3, iArr2, iArr);
        }
        return new BigFieldElement160(iArr);
    }

    @Override
    public final FieldElement sqrt() {
        int[] iArr = this.limbs;
        // Zero and one are their own roots, so they return this object unchanged.
        if (Nat224Helper.isZero160(iArr) || Nat224Helper.isOne160(iArr)) {
            return this;
        }
        int[] iArr2 = new int[5];
        // Addition chain: iArr2 becomes x^3 = x^(2^2 - 1), and each squareN by k followed by a
        // multiply doubles the run of ones in the exponent, through x^(2^4 - 1) and x^(2^8 - 1) up
        // to x^(2^128 - 1).
        CollectionUtils2.square160(iArr, iArr2);
        CollectionUtils2.multiply160(iArr2, iArr, iArr2);
        int[] iArr3 = new int[5];
        CollectionUtils2.squareN160(iArr2, iArr3, 2);
        CollectionUtils2.multiply160(iArr3, iArr2, iArr3);
        CollectionUtils2.squareN160(iArr3, iArr2, 4);
        CollectionUtils2.multiply160(iArr2, iArr3, iArr2);
        CollectionUtils2.squareN160(iArr2, iArr3, 8);
        CollectionUtils2.multiply160(iArr3, iArr2, iArr3);
        CollectionUtils2.squareN160(iArr3, iArr2, 16);
        CollectionUtils2.multiply160(iArr2, iArr3, iArr2);
        CollectionUtils2.squareN160(iArr2, iArr3, 32);
        CollectionUtils2.multiply160(iArr3, iArr2, iArr3);
        CollectionUtils2.squareN160(iArr3, iArr2, 64);
        CollectionUtils2.multiply160(iArr2, iArr3, iArr2);
        // One more square and a multiply by x give x^(2^129 - 1); 29 further squarings shift that
        // exponent left by 29 bits to form the candidate root.
        CollectionUtils2.square160(iArr2, iArr3);
        CollectionUtils2.multiply160(iArr3, iArr, iArr3);
        CollectionUtils2.squareN160(iArr3, iArr3, 29);
        // The candidate is squared back and compared with x; a mismatch means x has no root and
        // null is returned, so callers must check for null.
        CollectionUtils2.square160(iArr3, iArr2);
        return Nat224Helper.eq160(iArr, iArr2) ? new BigFieldElement160(iArr3) : null;
    }

    @Override
    public final FieldElement square() {
        int[] iArr = new int[5];
        CollectionUtils2.square160(this.limbs, iArr);
        return new BigFieldElement160(iArr);
    }

    @Override
    public final FieldElement subtract(FieldElement fieldElement) {
        int[] iArr = new int[5];
        CollectionUtils2.subtract160(this.limbs, ((BigFieldElement160) fieldElement).limbs, iArr);
        return new BigFieldElement160(iArr);
    }

    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat224Helper.toBigInteger160(this.limbs);
    }

    public BigFieldElement160(BigInteger bigInteger) {
        // Only 0 to modulus - 1 is accepted; null, negative or too-large input throws
        // IllegalArgumentException.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(modulus) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");
        }
        int[] values = Nat224Helper.fromBigInteger160(bigInteger);
        if (values[4] == -1 && Nat224Helper.gte160(values, CollectionUtils2.P160)) {
            Nat224Helper.subFrom160(CollectionUtils2.P160, values);
        }
        this.limbs = values;
    }

    public BigFieldElement160(int[] iArr) {
        // Keeps the given array itself, with no copy or range check, so callers must pass five
        // limbs already below P160 and not write to the array afterwards.
        this.limbs = iArr;
    }
}
