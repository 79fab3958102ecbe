/*
 * Represents an element of a prime field as seven 32-bit limbs, least significant first, with the
 * modulus also held as the BigInteger prime. Each arithmetic method writes its result into a
 * freshly allocated seven-limb array. Modular add, multiply, square, subtract and reduction go to
 * CoroutineBuilders, and inversion goes to ModMath, both against CoroutineBuilders.P224. sqrt
 * builds on the same helpers plus a random starting value and returns null when it finds no root.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Random;

public final class P224FieldElement extends FieldElement.AbstractFp {
    public static final BigInteger prime;
    /**
     * Seven 32-bit words with limbs[0] lowest; the int[] constructor keeps the caller's array
     * itself, not a copy.
     */
    public final int[] limbs;

    public P224FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement fieldElement) {
        int[] result = new int[7];
        CoroutineBuilders.add(this.limbs, ((P224FieldElement) fieldElement).limbs, result);
        return new P224FieldElement(result);
    }

    @Override
    public final FieldElement addOne() {
        int[] result = new int[7];
        // A carry out of the top limb, or a top limb of all ones with the value at or above P224,
        // triggers addPInverse.
        if (BigIntUtil.increment(this.limbs, result, 7) != 0
                || (result[6] == -1 && BigIntUtil.greaterOrEqual(result, CoroutineBuilders.P224))) {
            CoroutineBuilders.addPInverse(result);
        }
        return new P224FieldElement(result);
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement) {
        int[] result = new int[7];
        // The divisor's inverse is written into result first, then multiplied in place by this
        // element.
        ModMath.invert(CoroutineBuilders.P224, ((P224FieldElement) fieldElement).limbs, result);
        CoroutineBuilders.multiply(result, this.limbs, result);
        return new P224FieldElement(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof P224FieldElement)) {
            return false;
        }
        P224FieldElement p224FieldElement = (P224FieldElement) obj;
        return BigIntUtil.equal(this.limbs, p224FieldElement.limbs);
    }

    @Override
    public final int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public final FieldElement invert() {
        int[] result = new int[7];
        ModMath.invert(CoroutineBuilders.P224, this.limbs, result);
        return new P224FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return BigIntUtil.isOne(this.limbs);
    }

    @Override
    public final int hashCode() {
        // Mixes the limbs with the modulus hash, which stays consistent with equals, since equals
        // compares limbs only.
        return prime.hashCode() ^ Pack.hash(7, this.limbs);
    }

    @Override
    public final boolean isZero() {
        return BigIntUtil.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement fieldElement) {
        int[] result = new int[7];
        CoroutineBuilders.multiply(this.limbs, ((P224FieldElement) fieldElement).limbs, result);
        return new P224FieldElement(result);
    }

    @Override
    public final FieldElement negate() {
        int[] result = new int[7];
        int[] source = this.limbs;
        int bits = 0;
        for (int k = 0; k < 7; k++) {
            bits |= source[k];
        }
        int[] p = CoroutineBuilders.P224;
        // Negative when all limbs are zero: zero negates to zero
        if ((((bits >>> 1) | (bits & 1)) - 1) >> 31 != 0) {
            BigIntUtil.subtract(p, p, result);
        } else {
            BigIntUtil.subtract(p, source, result);
        }
        return new P224FieldElement(result);
    }

    @Override
    public final FieldElement sqrt() {
        int[] source = this.limbs;
        // Zero and one are their own square roots, so they skip to the final return of this.
        if (!BigIntUtil.isZero(source) && !BigIntUtil.isOne(source)) {
            // negated holds p minus the input, using the same zero test as negate.
            int[] negated = new int[7];
            int bits = 0;
            for (int k = 0; k < 7; k++) {
                bits |= source[k];
            }
            int[] p = CoroutineBuilders.P224;
            if ((((bits >>> 1) | (bits & 1)) - 1) >> 31 != 0) {
                BigIntUtil.subtract(p, p, negated);
            } else {
                BigIntUtil.subtract(p, source, negated);
            }

            // Pick a random value below the prime
            Random random = new Random();
            int[] candidate = new int[7];
            int top = p[6];
            // The shifts smear the top limb's highest set bit downward, so masking candidate[6]
            // drops any bit above it; the loop retries until the candidate is below p.
            int mask = top | top >>> 1;
            mask |= mask >>> 2;
            mask |= mask >>> 4;
            mask |= mask >>> 8;
            mask |= mask >>> 16;
            do {
                for (int k = 0; k != 7; k++) {
                    candidate[k] = random.nextInt();
                }
                candidate[6] &= mask;
            } while (BigIntUtil.greaterOrEqualLength(candidate, p, 7));

            // Check that the value is a quadratic residue
            int[] root = new int[7];
            int[] power = new int[7];
            int[] saved = new int[7];
            // Raises the input through a fixed chain: round k saves the value, squares it 2^k
            // times (127 squarings over all rounds), then multiplies by the saved copy. 95 more
            // squarings follow, and any result other than one ends with null.
            BigIntUtil.copy(source, power);
            for (int k = 0; k < 7; k++) {
                BigIntUtil.copy(power, saved);
                int squarings = 1 << k;
                int[] wide = new int[14];
                do {
                    BigIntUtil.squareWide(power, wide);
                    CoroutineBuilders.reduce(wide, power);
                } while (--squarings > 0);
                CoroutineBuilders.multiply(power, saved, power);
            }
            int[] wideResult = new int[14];
            BigIntUtil.squareWide(power, wideResult);
            int remaining = 95;
            while (true) {
                CoroutineBuilders.reduce(wideResult, power);
                if (--remaining <= 0) {
                    break;
                }
                BigIntUtil.squareWide(power, wideResult);
            }
            if (!BigIntUtil.isOne(power)) {
                return null;
            }

            while (true) {
                int[] t1 = new int[7];
                BigIntUtil.copy(candidate, t1);
                int[] t2 = new int[7];
                // t1 starts at the candidate, t2 at one and t3 at the negated input; round k
                // advances this triple 2^k steps, then combines it with the copies saved at the
                // round's start.
                t2[0] = 1;
                int[] t3 = new int[7];
                BigIntUtil.copy(negated, t3);
                int[] saved1 = new int[7];
                int[] saved2 = new int[7];
                for (int k = 0; k < 7; k++) {
                    BigIntUtil.copy(t1, saved1);
                    BigIntUtil.copy(t2, saved2);
                    int steps = 1 << k;
                    while (--steps >= 0) {
                        CoroutineBuilders.multiply(t2, t1, t2);
                        // t2 is doubled through shiftUpBit and reduced the same way as in addOne
                        // when that overflows or reaches p.
                        if (BigIntUtil.shiftUpBit(7, 0, t2, t2) != 0
                                || t2[6] == -1 && BigIntUtil.greaterOrEqual(t2, p)) {
                            CoroutineBuilders.addPInverse(t2);
                        }
                        CoroutineBuilders.square(t1, root);
                        CoroutineBuilders.add(t3, root, t1);
                        CoroutineBuilders.multiply(t3, root, t3);
                        CoroutineBuilders.reduce32(BigIntUtil.shiftUpTwoBits(7, t3), t3);
                    }
                    CoroutineBuilders.multiply(t2, saved2, root);
                    CoroutineBuilders.multiply(root, negated, root);
                    CoroutineBuilders.multiply(t1, saved1, t3);
                    CoroutineBuilders.add(t3, root, t3);
                    CoroutineBuilders.multiply(t1, saved2, root);
                    BigIntUtil.copy(t3, t1);
                    CoroutineBuilders.multiply(t2, saved1, t2);
                    CoroutineBuilders.add(t2, root, t2);
                    CoroutineBuilders.square(t2, t3);
                    CoroutineBuilders.multiply(t3, negated, t3);
                }
                int[] previous1 = new int[7];
                int[] previous2 = new int[7];
                int step = 1;
                boolean found;
                while (true) {
                    // Up to 95 more single steps (steps 1 to 95) look for t1 becoming zero; the
                    // state just before that step gives the root as previous1 divided by
                    // previous2.
                    if (step >= 96) {
                        found = false;
                        break;
                    }
                    BigIntUtil.copy(t1, previous1);
                    BigIntUtil.copy(t2, previous2);
                    CoroutineBuilders.multiply(t2, t1, t2);
                    if (BigIntUtil.shiftUpBit(7, 0, t2, t2) != 0
                            || t2[6] == -1 && BigIntUtil.greaterOrEqual(t2, p)) {
                        CoroutineBuilders.addPInverse(t2);
                    }
                    CoroutineBuilders.square(t1, root);
                    CoroutineBuilders.add(t3, root, t1);
                    CoroutineBuilders.multiply(t3, root, t3);
                    CoroutineBuilders.reduce32(BigIntUtil.shiftUpTwoBits(7, t3), t3);
                    if (BigIntUtil.isZero(t1)) {
                        ModMath.invert(p, previous2, root);
                        CoroutineBuilders.multiply(root, previous1, root);
                        found = true;
                        break;
                    }
                    step++;
                }
                if (found) {
                    // candidate is reused as scratch for the squared root; the root is returned
                    // only if it squares back to the input, otherwise null.
                    CoroutineBuilders.square(root, candidate);
                    return BigIntUtil.equal(source, candidate) ? new P224FieldElement(root) : null;
                }
                // Try the next candidate value
                if (BigIntUtil.increment(candidate, candidate, 7) == 0
                        && (candidate[6] != -1 || !BigIntUtil.greaterOrEqual(candidate, p))) {
                    continue;
                }
                CoroutineBuilders.addPInverse(candidate);
            }
        }
        return this;
    }

    @Override
    public final FieldElement square() {
        int[] result = new int[7];
        CoroutineBuilders.square(this.limbs, result);
        return new P224FieldElement(result);
    }

    @Override
    public final FieldElement subtract(FieldElement fieldElement) {
        int[] result = new int[7];
        CoroutineBuilders.subtract(this.limbs, ((P224FieldElement) fieldElement).limbs, result);
        return new P224FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        // Limb 0 is least significant, so its low bit is the parity of the value.
        return (this.limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return BigIntUtil.toBigInteger(this.limbs);
    }

    public P224FieldElement() {
        this.limbs = new int[7];
    }

    static {
        // prime is built once from a fixed hex constant read as a positive number, and is used by
        // getFieldSize, hashCode and the constructor's range check.
        BigInteger bigInteger = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF000000000000000000000001"));
        prime = bigInteger;
    }

    public P224FieldElement(BigInteger bigInteger) {
        // Accepts only 0 <= value < prime; null, negative or too-large input throws
        // IllegalArgumentException.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(prime) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP224R1FieldElement");
        }
        int[] words = BigIntUtil.fromBigInteger(bigInteger);
        this.limbs = words;
        int[] p = CoroutineBuilders.P224;
        // Reduce a value that is not below the prime by subtracting it once
        if (words[6] == -1 && BigIntUtil.greaterOrEqual(words, p)) {
            // Borrow chain: each 64-bit difference keeps its low 32 bits, and its arithmetic shift
            // by 32 (-1 on a borrow, 0 otherwise) is added to the next word. Example: words[0] 0
            // minus p[0] 1 gives -1, so words[0] becomes 0xFFFFFFFF and -1 carries into word 1.
            long diff0 = (words[0] & 4294967295L) - (p[0] & 4294967295L);
            words[0] = (int) diff0;
            long diff1 = (words[1] & 4294967295L) - (p[1] & 4294967295L) + (diff0 >> 32);
            words[1] = (int) diff1;
            long diff2 = (words[2] & 4294967295L) - (p[2] & 4294967295L) + (diff1 >> 32);
            words[2] = (int) diff2;
            long diff3 = (words[3] & 4294967295L) - (p[3] & 4294967295L) + (diff2 >> 32);
            words[3] = (int) diff3;
            long diff4 = (words[4] & 4294967295L) - (p[4] & 4294967295L) + (diff3 >> 32);
            words[4] = (int) diff4;
            long diff5 = (words[5] & 4294967295L) - (p[5] & 4294967295L) + (diff4 >> 32);
            words[5] = (int) diff5;
            words[6] = (int) ((words[6] & 4294967295L) - (p[6] & 4294967295L) + (diff5 >> 32));
        }
    }
}
