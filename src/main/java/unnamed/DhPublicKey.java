/*
 * Diffie–Hellman public key that validates y against its group parameters and stores it only when
 * the checks pass. y must lie in [2, p−2]. When a subgroup order q is present, y must also lie in
 * that subgroup. For a safe prime p = 2q+1 this is tested by requiring the Jacobi symbol of y
 * modulo p to be 1, computed with a binary loop on word arrays; otherwise y^q mod p must equal 1.
 * Failed checks throw IllegalArgumentException.
 */
package unnamed;

import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.math.raw.Nat;

import java.math.BigInteger;

public final class DhPublicKey extends DHKeyParameters {
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);
    public final BigInteger publicValue;

    public DhPublicKey(BigInteger y, DHParameters params) {
        super(false, params);
        if (y == null) {
            throw new NullPointerException("y value cannot be null");
        }
        BigInteger p = params.getP();
        // Excludes 0, 1 and p−1, whose orders are at most 2.
        if (y.compareTo(TWO) < 0 || y.compareTo(p.subtract(TWO)) > 0) {
            throw new IllegalArgumentException("invalid DH public key");
        }
        BigInteger q = params.getQ();
        if (q != null) {
            // Detects a safe prime p = 2q+1: p is odd, q is one bit shorter, and p >> 1 equals q;
            // for example p = 23 and q = 11.
            if (p.testBit(0) && p.bitLength() - 1 == q.bitLength() && p.shiftRight(1).equals(q)) {
                // safe prime: y must have Jacobi symbol 1 modulo p
                int bits = p.bitLength();
                // Both values become little-endian int arrays of equal length; word 0 holds the
                // lowest 32 bits.
                int[] yBuf = Nat.fromBigInteger(bits, y);
                int[] pSeq = Nat.fromBigInteger(bits, p);
                int len = pSeq.length;
                // Bit 1 of m1m2 tracks the symbol's sign: set means −1, clear means +1.
                int m1m2 = 0;
                while (true) {
                    // A zero low word means dividing by 2^32; the even power of two leaves the
                    // symbol's sign unchanged, so m1m2 is not touched.
                    if (yBuf[0] == 0) {
                        // shift down by one whole word
                        int carry = 0;
                        int k = len;
                        while (--k >= 0) {
                            int next = yBuf[k];
                            yBuf[k] = carry;
                            carry = next;
                        }
                    } else {
                        int w = yBuf[0];
                        // Strips the i trailing zero bits from y so it becomes odd.
                        int i = Integer.numberOfTrailingZeros(w);
                        if (i > 0) {
                            // shift down by the trailing zero bits
                            int carry = 0;
                            int k = len;
                            while (--k >= 0) {
                                int next = yBuf[k];
                                // In Java, shifting by −i is the same as shifting by 32−i, so bits
                                // from the next word up fill the top of this word; for example, i
                                // = 3 moves carry left by 29.
                                yBuf[k] = carry << -i | next >>> i;
                                carry = next;
                            }
                            // Each factor of 2 flips the sign exactly when p mod 8 is 3 or 5,
                            // which means bits 1 and 2 of p differ. The XOR puts that difference
                            // in bit 1, and the mask (i << 1) keeps it only when i is odd.
                            m1m2 ^= (pSeq[0] ^ (pSeq[0] >>> 1)) & (i << 1);
                        }
                        int result = 0;
                        int i2 = len - 1;
                        while (true) {
                            if (i2 >= 0) {
                                // Flipping the sign bit makes signed int comparison order the
                                // words as unsigned, comparing from the top word down.
                                int u = yBuf[i2] ^ Integer.MIN_VALUE;
                                int v = pSeq[i2] ^ Integer.MIN_VALUE;
                                if (u < v) {
                                    result = -1;
                                    break;
                                } else if (u > v) {
                                    result = 1;
                                    break;
                                } else {
                                    i2--;
                                }
                            } else {
                                break;
                            }
                        }
                        if (result == 0) {
                            // Equal values mean the loop reached their common factor. If that is
                            // 1, the symbol is +1 or −1 according to bit 1 of m1m2; otherwise it
                            // is 0. Only +1 accepts y.
                            if (1 == (Nat.isOne(len, pSeq) ? 1 - (m1m2 & 2) : 0)) {
                                this.publicValue = y;
                                return;
                            }
                            throw new IllegalArgumentException("Y value does not appear to be in correct group");
                        }
                        // If y is smaller, reciprocity flips the sign when both odd values are 3
                        // mod 4, which the AND detects in bit 1. The arrays are then swapped so
                        // yBuf holds the larger value.
                        if (result < 0) {
                            m1m2 ^= yBuf[0] & pSeq[0];
                            int[] t = yBuf;
                            yBuf = pSeq;
                            pSeq = t;
                        }
                        // Drops leading zero words of the larger value, so later shifts and
                        // compares skip them.
                        while (yBuf[len - 1] == 0) {
                            len--;
                        }
                        // Subtracting the smaller value from the larger keeps the symbol and
                        // leaves an even result, which the next pass strips of twos.
                        Nat.sub(len, yBuf, pSeq, yBuf);
                    }
                }
            } else if (ONE.equals(y.modPow(q, p))) {
                this.publicValue = y;
                return;
            } else {
                throw new IllegalArgumentException("Y value does not appear to be in correct group");
            }
        }
        // With no q in the parameters, only the range check applies.
        this.publicValue = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DhPublicKey)) {
            return false;
        }
        // Keys are equal only when both y and the inherited parameters match; hashCode combines
        // the same two parts.
        return ((DhPublicKey) obj).publicValue.equals(this.publicValue) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.publicValue.hashCode() ^ super.hashCode();
    }
}
