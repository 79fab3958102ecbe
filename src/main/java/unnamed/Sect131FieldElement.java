/*
 * Element of a 131-bit binary field, held in three 64-bit words, where every operation returns a
 * new element. Addition is a word-wise XOR. Products, squares and the inverse are built by cn
 * helpers on scratch arrays of five or eight words and passed through cn.h0 into a three-word
 * result. Operands are cast to this class, so mixing in another element type throws
 * ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect131FieldElement extends t61.a {
    public final long[] words;

    public Sect131FieldElement() {
        this.words = new long[3];
    }

    /**
     * Keeps the given array itself, not a copy, so the caller must not change it afterward.
     */
    public Sect131FieldElement(long[] words) {
        this.words = words;
    }

    public Sect131FieldElement(BigInteger bigInteger) {
        // Accepts values from 0 up to 2^131 - 1; 2^131 has bit length 132 and is rejected, as are
        // null and negative values.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 131) {
            throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
        }
        this.words = d10.Z(131, bigInteger);
    }

    @Override
    public final t61 a(t61 other) {
        long[] result = new long[3];
        long[] otherWords = ((Sect131FieldElement) other).words;
        long[] x = this.words;
        result[0] = x[0] ^ otherWords[0];
        result[1] = x[1] ^ otherWords[1];
        result[2] = x[2] ^ otherWords[2];
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 b() {
        long[] result = new long[3];
        long[] x = this.words;
        // XOR with 1 toggles only bit 0 of the first word; the other two words are copied
        // unchanged.
        result[0] = x[0] ^ 1;
        result[1] = x[1];
        result[2] = x[2];
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 d(t61 other) {
        // Defined as j applied to other.g(), so a divisor for which on.w1 holds makes g throw.
        return j(other.g());
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof Sect131FieldElement)) {
            return false;
        }
        long[] otherWords = ((Sect131FieldElement) o).words;
        for (int i = 2; i >= 0; i--) {
            if (this.words[i] != otherWords[i]) {
                equal = false;
                break;
            }
        }
        return equal;
    }

    @Override
    public final int f() {
        return 131;
    }

    @Override
    public final t61 g() {
        long[] result = new long[3];
        long[] x = this.words;
        // Input for which on.w1 holds is refused; i() reports the same test.
        if (on.w1(x)) {
            throw new IllegalStateException();
        }
        long[] t1 = new long[3];
        long[] t2 = new long[3];
        long[] wide = new long[5];
        cn.V(x, wide);
        cn.h0(wide, t1);
        cn.b0(t1, x, t1);
        // The p0 counts run 2, 4, 8, 16, 32 and later 65, and each result is combined by b0 with
        // the value from the step before; the pairs must keep this order.
        cn.p0(t1, 2, t2);
        cn.b0(t2, t1, t2);
        cn.p0(t2, 4, t1);
        cn.b0(t1, t2, t1);
        cn.p0(t1, 8, t2);
        cn.b0(t2, t1, t2);
        cn.p0(t2, 16, t1);
        cn.b0(t1, t2, t1);
        cn.p0(t1, 32, t2);
        cn.b0(t2, t1, t2);
        long[] wide2 = new long[5];
        cn.V(t2, wide2);
        cn.h0(wide2, t2);
        cn.b0(t2, x, t2);
        cn.p0(t2, 65, t1);
        cn.b0(t1, t2, t1);
        long[] wide3 = new long[5];
        cn.V(t1, wide3);
        cn.h0(wide3, result);
        return new Sect131FieldElement(result);
    }

    @Override
    public final boolean h() {
        long[] x = this.words;
        // True only for the words {1, 0, 0}; any other low word or a nonzero higher word gives
        // false.
        if (x[0] == 1) {
            for (int i = 1; i < 3; i++) {
                if (x[i] != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes all three words, matching equals, which also compares all three, and then XORs in
        // a constant.
        return le.n(this.words, 3) ^ 131832;
    }

    @Override
    public final boolean i() {
        return on.w1(this.words);
    }

    @Override
    public final t61 j(t61 other) {
        long[] result = new long[3];
        long[] otherWords = ((Sect131FieldElement) other).words;
        cn.b0(this.words, otherWords, result);
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 k(t61 b, t61 x, t61 y) {
        // k and l return the same result.
        return l(b, x, y);
    }

    @Override
    public final t61 l(t61 b, t61 x, t61 y) {
        long[] bWords = ((Sect131FieldElement) b).words;
        long[] xWords = ((Sect131FieldElement) x).words;
        long[] yWords = ((Sect131FieldElement) y).words;
        // Each 8-word result from cn.R is folded into the 5-word accumulator by cn.r, and a single
        // h0 call then yields the three-word result.
        long[] accumulator = new long[5];
        long[] product = new long[8];
        cn.R(this.words, bWords, product);
        cn.r(accumulator, product, accumulator);
        long[] product2 = new long[8];
        cn.R(xWords, yWords, product2);
        cn.r(accumulator, product2, accumulator);
        long[] result = new long[3];
        cn.h0(accumulator, result);
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 m() {
        return this;
    }

    @Override
    public final t61 n() {
        long[] result = new long[3];
        long[] odd = new long[3];
        long[] x = this.words;
        // Each word passes through z46.Q0 and its 32-bit halves are regrouped: the upper halves of
        // the first two words fill odd[0], with the first word's half in the low 32 bits, and the
        // third word's upper half fills odd[1]. The lower halves are XORed in after the b0 with
        // cn.q.
        long u0 = z46.Q0(x[0]);
        long u1 = z46.Q0(x[1]);
        odd[0] = (u0 >>> 32) | (u1 & (-4294967296L));
        long u2 = z46.Q0(x[2]);
        odd[1] = u2 >>> 32;
        cn.b0(odd, cn.q, result);
        result[0] = result[0] ^ ((u0 & 4294967295L) | (u1 << 32));
        result[1] = result[1] ^ (u2 & 4294967295L);
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 o() {
        long[] result = new long[3];
        long[] wide = new long[5];
        cn.V(this.words, wide);
        cn.h0(wide, result);
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 p(t61 x, t61 y) {
        long[] xWords = ((Sect131FieldElement) x).words;
        long[] yWords = ((Sect131FieldElement) y).words;
        long[] accumulator = new long[5];
        long[] square = new long[5];
        cn.V(this.words, square);
        cn.r(accumulator, square, accumulator);
        long[] product = new long[8];
        cn.R(xWords, yWords, product);
        cn.r(accumulator, product, accumulator);
        long[] result = new long[3];
        cn.h0(accumulator, result);
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 q(int i) {
        // A count of zero or below returns this element itself.
        if (i < 1) {
            return this;
        }
        long[] result = new long[3];
        cn.p0(this.words, i, result);
        return new Sect131FieldElement(result);
    }

    @Override
    public final t61 r(t61 other) {
        return a(other);
    }

    @Override
    public final boolean s() {
        return (this.words[0] & 1) != 0;
    }

    @Override
    public final BigInteger t() {
        return on.k2(this.words);
    }

    @Override
    public final t61 u() {
        long[] result = new long[3];
        long[] wide = new long[5];
        long[] x = this.words;
        result[0] = x[0];
        result[1] = x[1];
        result[2] = x[2];
        // Squares twice per step and adds the original value back each time.
        for (int i = 1; i < 131; i += 2) {
            cn.V(result, wide);
            cn.h0(wide, result);
            cn.V(result, wide);
            cn.h0(wide, result);
            result[0] = result[0] ^ x[0];
            result[1] = result[1] ^ x[1];
            result[2] = result[2] ^ x[2];
        }
        return new Sect131FieldElement(result);
    }

    @Override
    public final boolean v() {
        return true;
    }

    @Override
    public final int w() {
        long[] x = this.words;
        // XORs bit 0 of the first word, bit 59 of the second (bit 123 overall) and bit 1 of the
        // third (bit 129 overall); for example, words {1, 0, 2} give 1 xor 0 xor 1 = 0.
        return (int) (x[0] ^ ((x[1] >>> 59) ^ (x[2] >>> 1))) & 1;
    }
}
