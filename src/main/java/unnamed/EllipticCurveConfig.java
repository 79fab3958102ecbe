/*
 * Sets up a short Weierstrass-style prime curve over a 160-bit field with coefficient a zero, b
 * equal to 7 and cofactor 1, and makes points and field elements for it. A 160-bit element is
 * stored as five 32-bit words. The lookup table packs point coordinates in that form, and random
 * elements are drawn and rejected until they are in range and non-zero.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EllipticCurveConfig extends EllipticCurve.PrimeCurve {
    public static final BigInteger MODULUS = Fp160FieldElement.PRIME;
    /**
     * Single-element array holding the field element one, made once and shared.
     */
    public static final FieldElement[] PRECOMPUTED = {new Fp160FieldElement(CurveConstants.ONE)};
    public final Fp160Point INFINITY = new Fp160Point(this, null, null);

    public EllipticCurveConfig() {
        super(MODULUS);
        this.coefficientA = new Fp160FieldElement(CurveConstants.ZERO);
        this.coefficientB = new Fp160FieldElement(BigInteger.valueOf(7L));
        this.order = new BigInteger(1, HexCodec.decode("0100000000000000000001B8FA16DFAB9ACA16B6B3"));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    /**
     * Returns a fresh instance rather than this one, so each copy has its own INFINITY point.
     */
    @Override
    public final EllipticCurve cloneCurve() {
        return new EllipticCurveConfig();
    }

    /**
     * Packs each point as 10 ints, five words of x followed by five words of y. For count 3 the
     * table has 30 ints, and point 1 has x at 10 to 14 and y at 15 to 19. The points are read as
     * affine x and y only, so they should already be normalized.
     */
    @Override
    public final OverrideChecker createLookupTable(CurvePoint[] points, int count) {
        int[] table = new int[count * 5 * 2];
        int offset = 0;
        for (int i = 0; i < count; i++) {
            CurvePoint point = points[i];
            ArrayUtils.copy160(offset, ((Fp160FieldElement) point.x).limbs, table);
            offset += 5;
            ArrayUtils.copy160(offset, ((Fp160FieldElement) point.y).limbs, table);
            offset += 5;
        }
        return new Fp160LookupTable(this, count, table);
    }

    @Override
    public final CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new Fp160Point(this, x, y);
    }

    @Override
    public final CurvePoint createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Fp160Point(this, x, y, zs);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Fp160FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.INFINITY;
    }

    @Override
    public final FieldElement randomNonZeroElement(SecureRandom secureRandom) {
        int[] values = new int[5];
        int accumulated;
        // draws 160-bit values until one is below the prime and not zero
        do {
            // Twenty bytes fill exactly five little-endian 32-bit words.
            byte[] bytes = new byte[20];
            int index;
            do {
                secureRandom.nextBytes(bytes);
                index = 0;
                ArrayUtils.littleEndianToInt(bytes, 0, values, 0, 5);
            } while (OverrideChecker.lessThan(values, Fp160Field.PRIME_WORDS, 5) == 0);
            accumulated = 0;
            for (; index < 5; index++) {
                accumulated |= values[index];
            }
        } while ((accumulated & 1 | accumulated >>> 1) - 1 >> 31 != 0);
        return new Fp160FieldElement(values);
    }

    /**
     * Only coordinate system 2, the value set in the constructor, is accepted.
     */
    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
