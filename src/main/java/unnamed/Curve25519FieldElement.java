/*
 * Represents an element of a prime field as eight 32-bit int limbs, with P from Catching as the
 * modulus and Q as its BigInteger form. Arithmetic is delegated to Nat224Helper and Catching.
 * Every operation writes into freshly allocated arrays and wraps the result in a new element, so
 * no method modifies this.limbs. Only the int[] constructor stores an array supplied by the
 * caller. Arguments are cast to Curve25519FieldElement, so passing another FieldElement subclass
 * throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public final class Curve25519FieldElement extends FieldElement.AbstractFp {
    /**
     * The modulus as a BigInteger; it bounds the BigInteger constructor, gives getFieldSize its
     * bit length and seeds hashCode.
     */
    public static final BigInteger Q = Nat224Helper.toBigInteger(Catching.P);
    /**
     * Constant multiplier that sqrt applies when its first candidate root does not square back to
     * the input.
     */
    public static final int[] SQRT_MINUS_ONE = {1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848};
    /**
     * Eight limbs; testBitZero reads limbs[0] as the lowest bits.
     */
    public final int[] limbs;

    @Override
    public final FieldElement add(FieldElement element) {
        int[] z = new int[8];
        Nat224Helper.add(this.limbs, ((Curve25519FieldElement) element).limbs, z);
        // The sum gets at most one subtraction of P, applied only when the raw sum is not below P.
        if (Nat224Helper.gte(z, Catching.P)) {
            Catching.subPFrom(z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final FieldElement twice() {
        int[] z = new int[8];
        // Doubles by shifting all eight limbs up one bit, then applies the same single conditional
        // subtraction of P as add.
        BigIntUtil.shiftUpBit(this.limbs, z, 8);
        if (Nat224Helper.gte(z, Catching.P)) {
            Catching.subPFrom(z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement element) {
        int[] z = new int[8];
        // Computes the divisor's inverse modulo P into z, then multiplies it by this value, with z
        // serving as both input and output.
        Nat224Helper.modOddInverse(Catching.P, ((Curve25519FieldElement) element).limbs, z);
        Catching.multiply(z, this.limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Curve25519FieldElement)) {
            return false;
        }
        return Nat224Helper.eq(this.limbs, ((Curve25519FieldElement) other).limbs);
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public FieldElement invert() {
        int[] z = new int[8];
        Nat224Helper.modOddInverse(Catching.P, this.limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public boolean isZero() {
        return Nat224Helper.isZero(this.limbs);
    }

    @Override
    public int hashCode() {
        // Combines Q's hash with a hash of the eight limbs, so elements that equals finds alike,
        // by comparing limbs, also hash alike.
        return Q.hashCode() ^ Pack.hash(8, this.limbs);
    }

    @Override
    public boolean isOne() {
        return Nat224Helper.isOne(this.limbs);
    }

    @Override
    public FieldElement multiply(FieldElement element) {
        int[] z = new int[8];
        Catching.multiply(this.limbs, ((Curve25519FieldElement) element).limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = new int[8];
        int bits = 0;
        // OR-ing every limb together leaves bits zero only when the whole value is zero.
        for (int idx = 0; idx < 8; idx++) {
            bits |= this.limbs[idx];
        }
        // constant-time zero test: a zero value gives P - P = 0, otherwise P - x
        if (((((bits >>> 1) | (bits & 1)) - 1) >> 31) != 0) {
            int[] p = Catching.P;
            Nat224Helper.sub(p, p, z);
        } else {
            Nat224Helper.sub(Catching.P, this.limbs, z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public FieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are returned unchanged because each squares to itself.
        if (Nat224Helper.isOne(x) || Nat224Helper.isZero(x)) {
            return this;
        }
        int[] t2 = new int[8];
        int[] t3 = new int[8];
        int[] t1 = new int[8];
        // This fixed chain of squarings and multiplications raises x to a constant power, leaving
        // a candidate root in t1; t2 then receives its square for the check.
        Catching.square(x, t1);
        Catching.multiply(t1, x, t1);
        Catching.square(t1, t1);
        Catching.multiply(t1, x, t1);
        Catching.square(t1, t2);
        Catching.multiply(t2, x, t2);
        Catching.squareN(t2, t3, 3);
        Catching.multiply(t3, t1, t3);
        Catching.squareN(t3, t1, 4);
        Catching.multiply(t1, t2, t1);
        Catching.squareN(t1, t3, 4);
        Catching.multiply(t3, t2, t3);
        Catching.squareN(t3, t2, 15);
        Catching.multiply(t2, t3, t2);
        Catching.squareN(t2, t3, 30);
        Catching.multiply(t3, t2, t3);
        Catching.squareN(t3, t2, 60);
        Catching.multiply(t2, t3, t2);
        Catching.squareN(t2, t3, 11);
        Catching.multiply(t3, t1, t3);
        Catching.squareN(t3, t1, 120);
        Catching.multiply(t1, t2, t1);
        Catching.square(t1, t1);
        Catching.square(t1, t2);
        // If the candidate does not square back to x, it is multiplied by SQRT_MINUS_ONE and
        // tested again; null means neither candidate squares to x.
        if (!Nat224Helper.eq(x, t2)) {
            Catching.multiply(t1, SQRT_MINUS_ONE, t1);
            Catching.square(t1, t2);
            if (!Nat224Helper.eq(x, t2)) {
                return null;
            }
        }
        return new Curve25519FieldElement(t1);
    }

    @Override
    public FieldElement square() {
        int[] z = new int[8];
        Catching.square(this.limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement element) {
        int[] z = new int[8];
        Catching.subtract(this.limbs, ((Curve25519FieldElement) element).limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public boolean testBitZero() {
        // Reports whether the value is odd, from the lowest bit of limbs[0].
        return (this.limbs[0] & 1) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat224Helper.toBigInteger(this.limbs);
    }

    public Curve25519FieldElement() {
        // The zero element, made of eight zero limbs.
        this.limbs = new int[8];
    }

    public Curve25519FieldElement(BigInteger bigInteger) {
        // Accepts only values in the range 0 to Q - 1; null, negative and larger values throw
        // IllegalArgumentException.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        int[] z = Nat224Helper.fromBigInteger(bigInteger);
        // Subtracts P for as long as the limbs are at least P, so the stored value ends below P.
        while (true) {
            int[] p = Catching.P;
            if (Nat224Helper.gte(z, p)) {
                Nat224Helper.subFrom(p, z);
            } else {
                this.limbs = z;
                return;
            }
        }
    }

    public Curve25519FieldElement(int[] limbs) {
        // Stores the given array itself, so later writes to that array by the caller change this
        // element.
        this.limbs = limbs;
    }
}
