/*
 * Elliptic-curve point arithmetic in Jacobian coordinates, where affine x and y are x/z² and y/z³,
 * over a prime field whose elements are 4-word int arrays. add and twice work on raw limbs through
 * MathUtil and BigIntUtil, skip multiplications when a z is one, and reuse a few scratch arrays,
 * so the order of writes matters. threeTimes and twicePlus are built from twice and add, and
 * infinity and zero-y cases are settled before any arithmetic.
 */
package unnamed;

public final class ProjectivePoint extends ECPoint.AbstractFpPoint {
    public ProjectivePoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    @Override // unnamed.ECPoint
    public final ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // Only reference equality routes here; an equal but distinct point reaches the zero test
        // on h and r below and is doubled there.
        if (this == other) {
            return twice();
        }
        Fp256FieldElement x1 = (Fp256FieldElement) this.x;
        Fp256FieldElement y1 = (Fp256FieldElement) this.y;
        Fp256FieldElement x2 = (Fp256FieldElement) other.x;
        Fp256FieldElement y2 = (Fp256FieldElement) other.getYCoord();
        Fp256FieldElement z1 = (Fp256FieldElement) this.zs[0];
        Fp256FieldElement z2 = (Fp256FieldElement) other.getZCoord();
        int[] wide = new int[8];
        int[] t1 = new int[4];
        int[] t2 = new int[4];
        int[] t3 = new int[4];
        // With z1 one, u2 and s2 are x2 and y2 as they stand; otherwise u2 = x2·z1² lands in t1
        // and s2 = y2·z1³ in t2.
        boolean z1IsOne = z1.isOne();
        int[] z1r = z1.r;
        int[] u2;
        int[] s2;
        if (z1IsOne) {
            u2 = x2.r;
            s2 = y2.r;
        } else {
            MathUtil.square(z1r, t2);
            MathUtil.multiply(t2, x2.r, t1);
            MathUtil.multiply(t2, z1r, t2);
            MathUtil.multiply(t2, y2.r, t2);
            u2 = t1;
            s2 = t2;
        }
        // The mirror step: u1 = x1·z2² and s1 = y1·z2³, with u1 held in the low words of wide.
        boolean z2IsOne = z2.isOne();
        int[] z2r = z2.r;
        int[] u1;
        int[] s1;
        if (z2IsOne) {
            u1 = x1.r;
            s1 = y1.r;
        } else {
            MathUtil.square(z2r, t3);
            MathUtil.multiply(t3, x1.r, wide);
            MathUtil.multiply(t3, z2r, t3);
            MathUtil.multiply(t3, y1.r, t3);
            u1 = wide;
            s1 = t3;
        }
        // h = u1 − u2 and r = s1 − s2 (in t1); a zero h means equal affine x, so the points are
        // equal when r is zero (doubled) or negatives otherwise (infinity).
        int[] h = new int[4];
        MathUtil.subtract(u1, u2, h);
        MathUtil.subtract(s1, s2, t1);
        boolean hIsZero = BigIntUtil.isZero(h);
        Curve curve = this.curve;
        if (hIsZero) {
            if (BigIntUtil.isZero(t1)) {
                return twice();
            }
            return curve.getInfinity();
        }
        // t2 = h², g = h³, then t2 = v = u1·h².
        MathUtil.square(h, t2);
        int[] g = new int[4];
        MathUtil.multiply(t2, h, g);
        MathUtil.multiply(t2, u1, t2);
        int bits = 0;
        for (int k = 0; k < 4; k++) {
            bits |= g[k];
        }
        // g = -g mod Q without branching on the value; zero stays zero
        int[] q = MathUtil.Q;
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            BigIntUtil.subtract(q, q, g);
        } else {
            BigIntUtil.subtract(q, g, g);
        }
        // wide = s1·(−h³); this overwrites u1 only after its last read just above.
        BigIntUtil.multiplyInto(s1, g, wide);
        // addMod adds 2v into g, giving g = 2v − h³, and reduceOnce folds in any carry.
        MathUtil.reduceOnce(BigIntUtil.addMod(t2, t2, g), g);
        Fp256FieldElement x3 = new Fp256FieldElement(t3);
        // t3 becomes r² − g = r² + h³ − 2v, the x result.
        MathUtil.square(t1, t3);
        MathUtil.subtract(t3, g, t3);
        Fp256FieldElement y3 = new Fp256FieldElement(g);
        // g = v − x3, the factor accumulated with r so y3 = r(v − x3) − s1·h³.
        MathUtil.subtract(t2, t3, g);
        // wide += g * t1 (multiply-accumulate into the 8-word buffer)
        long r0 = t1[0] & 0xffffffffL;
        long r1 = t1[1] & 0xffffffffL;
        long r2 = t1[2] & 0xffffffffL;
        long r3 = t1[3] & 0xffffffffL;
        long carry = 0L;
        for (int k = 0; k < 4; k++) {
            long gk = g[k] & 0xffffffffL;
            long c0 = gk * r0 + (wide[k] & 0xffffffffL);
            wide[k] = (int) c0;
            long c1 = gk * r1 + (wide[k + 1] & 0xffffffffL) + (c0 >>> 32);
            wide[k + 1] = (int) c1;
            long c2 = gk * r2 + (wide[k + 2] & 0xffffffffL) + (c1 >>> 32);
            wide[k + 2] = (int) c2;
            long c3 = gk * r3 + (wide[k + 3] & 0xffffffffL) + (c2 >>> 32);
            wide[k + 3] = (int) c3;
            long c4 = (c3 >>> 32) + (wide[k + 4] & 0xffffffffL) + carry;
            wide[k + 4] = (int) c4;
            carry = c4 >>> 32;
        }
        // A carry out of 8 words, or a total past the isOverflow bound, is adjusted with QPLUS
        // before reduceWide; the top-word test runs the full comparison only near that bound.
        if ((int) carry != 0 || (wide[7] >>> 1 >= 2147483646 && Nat224Helper.isOverflow(wide, MathUtil.QSUB))) {
            BigIntUtil.addTo(MathUtil.QPLUS, wide, 8);
        }
        MathUtil.reduceWide(wide, y3.r);
        // z3 = h·z1·z2, each factor applied only when that z is not one.
        Fp256FieldElement z3 = new Fp256FieldElement(h);
        if (!z1IsOne) {
            MathUtil.multiply(h, z1r, h);
        }
        if (!z2IsOne) {
            MathUtil.multiply(h, z2r, h);
        }
        return new ProjectivePoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override // unnamed.ECPoint
    public final ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        // Negation keeps x and z and negates y; this point's zs array is passed on as is.
        return new ProjectivePoint(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override // unnamed.ECPoint
    public final ECPoint normalizedCopy() {
        ECPoint normalized = normalize();
        // The copy takes the normalized point's affine x and y, with a null curve and the
        // constructor that takes no zs.
        return new ProjectivePoint(null, normalized.x, normalized.getYCoord());
    }

    @Override // unnamed.ECPoint
    public final ECPoint threeTimes() {
        if (isInfinity()) {
            return this;
        }
        // With y zero, twice gives infinity, so three times this point is this point.
        if (this.y.isZero()) {
            return this;
        }
        return twice().add(this);
    }

    @Override // unnamed.ECPoint
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        Fp256FieldElement y1 = (Fp256FieldElement) this.y;
        boolean yIsZero = y1.isZero();
        Curve curve = this.curve;
        if (yIsZero) {
            return curve.getInfinity();
        }
        Fp256FieldElement x1 = (Fp256FieldElement) this.x;
        Fp256FieldElement z1 = (Fp256FieldElement) this.zs[0];
        int[] t1 = new int[4];
        int[] t2 = new int[4];
        int[] y1Squared = new int[4];
        int[] y1r = y1.r;
        MathUtil.square(y1r, y1Squared);
        int[] t = new int[4];
        MathUtil.square(y1Squared, t);
        // z1² is computed only when z1 is not one; otherwise z1's own limbs stand in, since 1² =
        // 1.
        boolean z1IsOne = z1.isOne();
        int[] z1r = z1.r;
        int[] z1Squared;
        if (!z1IsOne) {
            MathUtil.square(z1r, t2);
            z1Squared = t2;
        } else {
            z1Squared = z1r;
        }
        MathUtil.subtract(x1.r, z1Squared, t1);
        int[] x1r = x1.r;
        // addMod adds both into t2, which already holds z1² (or is still zero when z1 is one), so
        // t2 = x1 + z1².
        MathUtil.reduceOnce(BigIntUtil.addMod(x1r, z1IsOne ? z1r : new int[4], t2), t2);
        // t2 = (x1 + z1²)(x1 − z1²), and addMod then triples it to m = 3(x1² − z1⁴), the doubling
        // slope for a curve coefficient of −3.
        MathUtil.multiply(t2, t1, t2);
        MathUtil.reduceOnce(BigIntUtil.addMod(t2, t2, t2), t2);
        // y1Squared becomes the scaled x1·y1² term s and t1 the scaled y1⁴ term, both used for y3.
        MathUtil.multiply(y1Squared, x1r, y1Squared);
        MathUtil.reduceOnce(BigIntUtil.multiplySmall(4, y1Squared), y1Squared);
        MathUtil.reduceOnce(BigIntUtil.multiplySmallInto(4, t, t1), t1);
        Fp256FieldElement x3 = new Fp256FieldElement(t);
        // x3 = m² − 2s, then y3 = (s − x3)·m − t1.
        MathUtil.square(t2, t);
        MathUtil.subtract(t, y1Squared, t);
        MathUtil.subtract(t, y1Squared, t);
        Fp256FieldElement y3 = new Fp256FieldElement(y1Squared);
        MathUtil.subtract(y1Squared, t, y1Squared);
        MathUtil.multiply(y1Squared, t2, y1Squared);
        MathUtil.subtract(y1Squared, t1, y1Squared);
        // t2 is overwritten with 2·y1 only after its last use as m above; doing that earlier would
        // corrupt y3.
        Fp256FieldElement z3 = new Fp256FieldElement(t2);
        // t2 = 2 * y1, reduced when the sum carries or reaches Q
        if (BigIntUtil.addWithCarry(4, 0, y1r, t2) != 0 || (t2[3] >>> 1 >= 2147483646 && BigIntUtil.isGreaterOrEqual(t2, MathUtil.Q))) {
            MathUtil.normalize(t2);
        }
        if (!z1IsOne) {
            MathUtil.multiply(t2, z1r, t2);
        }
        return new ProjectivePoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override // unnamed.ECPoint
    public final ECPoint twicePlus(ECPoint other) {
        if (this == other) {
            return threeTimes();
        }
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        // With y zero, twice this point is infinity, so the sum is just other.
        if (this.y.isZero()) {
            return other;
        }
        return twice().add(other);
    }

    public ProjectivePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
