/*
 * Adds, doubles and negates elliptic-curve points in Jacobian coordinates (X, Y, Z) over a 256-bit
 * prime field, eight 32-bit limbs per coordinate, with Secp256Field doing the modular steps. add
 * and twice settle infinity and degenerate cases first, then work on raw limb arrays and wrap the
 * results in a new point with one Z coordinate; threeTimes and twicePlus are built from twice and
 * add. Coordinates are cast to FieldElementImpl, so other element types throw ClassCastException.
 */
package unnamed;

public final class JacobianPoint256 extends ECPoint.AbstractFpPoint {
    public JacobianPoint256(Curve curve, FieldElement fieldElement, FieldElement fieldElement2) {
        super(curve, fieldElement, fieldElement2);
    }

    @Override
    public final ECPoint add(ECPoint eCPoint) {
        if (isInfinity()) {
            return eCPoint;
        }
        if (eCPoint.isInfinity()) {
            return this;
        }
        // Only reference identity is checked here; an equal but distinct point is caught later by
        // the H and R test.
        if (this == eCPoint) {
            return twice();
        }
        FieldElementImpl x1 = (FieldElementImpl) this.x;
        FieldElementImpl y1 = (FieldElementImpl) this.y;
        FieldElementImpl x2 = (FieldElementImpl) eCPoint.x;
        FieldElementImpl y2 = (FieldElementImpl) eCPoint.getRawYCoord();
        FieldElementImpl z1 = (FieldElementImpl) this.zs[0];
        FieldElementImpl z2 = (FieldElementImpl) eCPoint.getFirstZCoord();
        int[] tt1 = new int[16];
        int[] t2 = new int[8];
        int[] t3 = new int[8];
        int[] t4 = new int[8];
        boolean z1IsOne = z1.isOne();
        int[] z1Limbs = z1.limbs;
        int[] u2;
        int[] s2;
        // With Z1 equal to one, the other point's X and Y are used as they are; otherwise U2 =
        // X2·Z1² and S2 = Y2·Z1³ are written into t2 and t3.
        if (z1IsOne) {
            u2 = x2.limbs;
            s2 = y2.limbs;
        } else {
            Secp256Field.square(z1Limbs, t3);
            Secp256Field.multiply(t3, x2.limbs, t2);
            Secp256Field.multiply(t3, z1Limbs, t3);
            Secp256Field.multiply(t3, y2.limbs, t3);
            u2 = t2;
            s2 = t3;
        }
        boolean z2IsOne = z2.isOne();
        int[] z2Limbs = z2.limbs;
        int[] u1;
        int[] s1;
        // Likewise U1 = X1·Z2² and S1 = Y1·Z2³ go into tt1 and t4, so u1 and s1 may alias scratch
        // arrays reused below; each is read for the last time before its array is overwritten.
        if (z2IsOne) {
            u1 = x1.limbs;
            s1 = y1.limbs;
        } else {
            Secp256Field.square(z2Limbs, t4);
            Secp256Field.multiply(t4, x1.limbs, tt1);
            Secp256Field.multiply(t4, z2Limbs, t4);
            Secp256Field.multiply(t4, y1.limbs, t4);
            u1 = tt1;
            s1 = t4;
        }
        int[] h = new int[8];
        Secp256Field.subtract(u1, u2, h);
        Secp256Field.subtract(s1, s2, t2);
        boolean hIsZero = Nat224Helper.isZero256(h);
        Curve curve = this.curve;
        // H = U1 - U2 is zero when both points share an affine x: R = S1 - S2 (in t2) also zero
        // means the same point, so it is doubled, while any other R means the points are inverses
        // and the sum is infinity.
        if (hIsZero) {
            if (Nat224Helper.isZero256(t2)) {
                return twice();
            }
            return curve.getInfinity();
        }
        Secp256Field.square(h, t3);
        int[] g = new int[8];
        Secp256Field.multiply(t3, h, g);
        Secp256Field.multiply(t3, u1, t3);
        // g = -g mod p, zero staying p - p
        int bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= g[i];
        }
        int[] p = Secp256Field.P;
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            Nat224Helper.sub256(p, p, g);
        } else {
            Nat224Helper.sub256(p, g, g);
        }
        // tt1 has 16 limbs to take the full double-width product, so Y3 is reduced only once, at
        // the end.
        Nat224Helper.mul256(s1, g, tt1);
        Secp256Field.reduce32(Nat224Helper.add256(t3, t3, g), g);
        FieldElementImpl x3 = new FieldElementImpl(t4);
        Secp256Field.square(t2, t4);
        Secp256Field.subtract(t4, g, t4);
        FieldElementImpl y3 = new FieldElementImpl(g);
        Secp256Field.subtract(t3, t4, g);
        // tt1 += g * t2, kept below the doubled-width modulus
        if ((Nat224Helper.mulAddTo256(g, t2, tt1) != 0 || (tt1[15] == -1 && BigIntUtil.gte(tt1, Secp256Field.P_EXT, 16))) && BigIntUtil.addTo(Secp256Field.P_EXT_INV, tt1, 10) != 0) {
            BigIntUtil.incrementAt(16, 10, tt1);
        }
        Secp256Field.reduce(tt1, g);
        FieldElementImpl z3 = new FieldElementImpl(h);
        // Z3 = H·Z1·Z2, with each factor equal to one skipped.
        if (!z1IsOne) {
            Secp256Field.multiply(h, z1Limbs, h);
        }
        if (!z2IsOne) {
            Secp256Field.multiply(h, z2Limbs, h);
        }
        FieldElement[] fieldElementArr = {z3};
        return new JacobianPoint256(curve, x3, y3, fieldElementArr);
    }

    @Override
    public final ECPoint detach() {
        checkNormalized();
        FieldElement fieldElement = getAffineYCoord();
        // checkNormalized runs first; the detached copy has no curve and only affine coordinates.
        return new JacobianPoint256((Curve) null, this.x, fieldElement);
    }

    @Override
    public final ECPoint negate() {
        // Only Y changes; the same Z array is passed to the new point.
        return isInfinity() ? this : new JacobianPoint256(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override
    public final ECPoint threeTimes() {
        // Y zero means a point of order two, so 3P = P and this is returned.
        if (isInfinity() || this.y.isZero()) {
            return this;
        }
        return twice().add(this);
    }

    @Override
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElementImpl y1 = (FieldElementImpl) this.y;
        boolean yIsZero = y1.isZero();
        Curve curve = this.curve;
        // Y = 0 marks a point of order two, whose double is the point at infinity.
        if (yIsZero) {
            return curve.getInfinity();
        }
        FieldElementImpl x1 = (FieldElementImpl) this.x;
        FieldElementImpl z1 = (FieldElementImpl) this.zs[0];
        int[] s = new int[8];
        int[] y1Limbs = y1.limbs;
        // s = Y², t = Y⁴ and m = X² seed the doubling; later steps scale them by small constants,
        // each carry from a limb add or shift going to reduce32.
        Secp256Field.square(y1Limbs, s);
        int[] t = new int[8];
        Secp256Field.square(s, t);
        int[] m = new int[8];
        Secp256Field.square(x1.limbs, m);
        Secp256Field.reduce32(Nat224Helper.add256(m, m, m), m);
        Secp256Field.multiply(s, x1.limbs, s);
        Secp256Field.reduce32(BigIntUtil.shiftUpTwoBits(8, s), s);
        int[] t1 = new int[8];
        Secp256Field.reduce32(BigIntUtil.shiftUpThreeBits(8, t, t1), t1);
        FieldElementImpl x3 = new FieldElementImpl(t);
        Secp256Field.square(m, t);
        Secp256Field.subtract(t, s, t);
        Secp256Field.subtract(t, s, t);
        FieldElementImpl y3 = new FieldElementImpl(s);
        Secp256Field.subtract(s, t, s);
        Secp256Field.multiply(s, m, s);
        Secp256Field.subtract(s, t1, s);
        FieldElementImpl z3 = new FieldElementImpl(m);
        // Z3 = 2·Y1·Z1: Y1 is shifted up one bit into m, and a carry, or m at or above P, triggers
        // the reduction step.
        if (BigIntUtil.shiftUpBit(8, 0, y1Limbs, m) != 0 || (m[7] == -1 && Nat224Helper.gte256(m, Secp256Field.P))) {
            BigIntUtil.add33To(8, 977, m);
        }
        if (!z1.isOne()) {
            Secp256Field.multiply(m, z1.limbs, m);
        }
        return new JacobianPoint256(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public final ECPoint twicePlus(ECPoint eCPoint) {
        if (this == eCPoint) {
            return threeTimes();
        }
        if (isInfinity()) {
            return eCPoint;
        }
        if (eCPoint.isInfinity()) {
            return twice();
        }
        // With Y zero, twice is infinity, so 2P + Q is Q.
        if (this.y.isZero()) {
            return eCPoint;
        }
        return twice().add(eCPoint);
    }

    /**
     * Takes an explicit Z array; the three-argument constructor passes none.
     */
    public JacobianPoint256(Curve curve, FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        super(curve, fieldElement, fieldElement2, fieldElementArr);
    }
}
