/*
 * Point on a binary-field curve whose x has one projective z and whose y field holds a
 * lambda-style value, which getYCoord turns back into y. add, twice and twicePlus carry z to avoid
 * most field divisions, while points with x zero keep their real y and get special branches.
 * Results with zero x are built as (0, sqrt(b)). Infinity acts as the identity, and negate adds z
 * to the stored value.
 */
package unnamed;

public final class LdCurvePoint extends CurvePoint.Binary {
    public LdCurvePoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    @Override
    public final CurvePoint add(CurvePoint other) {
        // Infinity is the identity, so the other operand is returned unchanged.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        Curve curve = this.curve;
        FieldElement x2 = other.x;
        // Two x-zero points sum to infinity. When only this x is zero, the operands are swapped so
        // the x2-zero branch below handles the sum.
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement z1 = this.zs[0];
        FieldElement z2 = other.getZ();
        boolean z1IsOne = z1.isOne();
        FieldElement l2 = other.y;
        FieldElement u2;
        FieldElement s2;
        // Cross-multiplies by the opposite z so both points share a denominator before they are
        // compared. Each product is skipped when that z is one.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            s2 = l2;
            u2 = x2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement l1 = this.y;
        FieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        FieldElement sSum = s1.add(s2);
        FieldElement uSum = x1.add(u2);
        // Equal scaled x with equal scaled lambda means the same point, so the sum is a doubling.
        // Equal x with different lambda gives infinity.
        if (uSum.isZero()) {
            if (sSum.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        // Reached with x2 zero and x1 nonzero. The slope is (py + other.y) / px in affine form,
        // using the real y stored in other, and the result has z one.
        if (x2.isZero()) {
            CurvePoint normalized = normalize();
            FieldElement px = normalized.x;
            FieldElement py = normalized.getYCoord();
            FieldElement lambda = py.add(l2).divide(px);
            x3 = FieldOps.squarePlusSum(lambda, lambda, px).add(curve.coefficientA);
            // A zero x3 is returned as (0, sqrt(b)), because the lambda formula below would divide
            // by x3.
            if (x3.isZero()) {
                return new LdCurvePoint(curve, x3, curve.coefficientB.sqrt());
            }
            l3 = lambda.multiply(px.add(x3)).add(x3).add(py).divide(x3).add(x3);
            z3 = curve.createElement(Constants.ONE);
        } else {
            FieldElement uSumSq = uSum.square();
            FieldElement au1 = sSum.multiply(x1);
            FieldElement au2 = sSum.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new LdCurvePoint(curve, x3, curve.coefficientB.sqrt());
            }
            z3 = sSum.multiply(uSumSq);
            // z3 takes the factor z2 before l3 uses it and z1 only afterwards, so reordering these
            // steps changes l3.
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            l3 = au2.add(uSumSq).squarePlusProduct(z3, l1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new LdCurvePoint(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public final CurvePoint detach() {
        // Fails unless the point is normalized. The copy has no curve and stores getAffineY() in
        // its y field.
        checkNormalized();
        FieldElement affineY = getAffineY();
        return new LdCurvePoint(null, this.x, affineY);
    }

    @Override
    public final boolean getCompressionYTilde() {
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return false;
        }
        // The flag is the XOR of the lowest bits of the stored value and x, and x zero gives
        // false.
        return this.y.testBitZero() != x1.testBitZero();
    }

    @Override
    public final FieldElement getYCoord() {
        // Infinity and x-zero points already hold their y directly, so it is returned as is.
        if (isInfinity()) {
            return this.y;
        }
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return this.y;
        }
        FieldElement l1 = this.y;
        // y = (L + x) * x, divided by z unless z is one
        FieldElement y1 = l1.add(x1).multiply(x1);
        FieldElement z1 = this.zs[0];
        return !z1.isOne() ? y1.divide(z1) : y1;
    }

    @Override
    public final CurvePoint negate() {
        // Infinity and the x-zero point are their own negatives. Any other point keeps x and z
        // while its stored value gains z.
        if (isInfinity() || this.x.isZero()) {
            return this;
        }
        FieldElement z1 = this.zs[0];
        return new LdCurvePoint(this.curve, this.x, this.y.add(z1), new FieldElement[]{z1});
    }

    @Override
    public final CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return this.curve.getInfinity();
        }
        FieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement l1 = this.y;
        // When z is one, L·z and z² are just L and z, which saves multiplications.
        FieldElement l1z1 = z1IsOne ? l1 : l1.multiply(z1);
        FieldElement z1Sq = z1IsOne ? z1 : z1.square();
        FieldElement aZ1Sq = this.curve.coefficientA;
        if (!z1IsOne) {
            aZ1Sq = aZ1Sq.multiply(z1Sq);
        }
        FieldElement t = FieldOps.squarePlusSum(l1, l1z1, aZ1Sq);
        // A zero t makes x3 = t² zero, so (0, sqrt(b)) is returned instead.
        if (t.isZero()) {
            return new LdCurvePoint(this.curve, t, this.curve.coefficientB.sqrt());
        }
        FieldElement x3 = t.square();
        FieldElement z3 = z1IsOne ? t : t.multiply(z1Sq);
        FieldElement l3 = (z1IsOne ? x1 : x1.multiply(z1)).squarePlusProduct(t, l1z1).add(x3).add(z3);
        return new LdCurvePoint(this.curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public final CurvePoint twicePlus(CurvePoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return other;
        }
        FieldElement z2 = other.getZ();
        FieldElement x2 = other.x;
        // The combined formula needs other to be affine (z one) with a nonzero x. Otherwise the
        // result comes from twice() followed by add().
        if (x2.isZero() || !z2.isOne()) {
            return twice().add(other);
        }
        FieldElement z1 = this.zs[0];
        FieldElement x1Sq = x1.square();
        FieldElement l1 = this.y;
        FieldElement l1Sq = l1.square();
        FieldElement z1Sq = z1.square();
        FieldElement l1z1 = l1.multiply(z1);
        Curve curve = this.curve;
        FieldElement t = curve.coefficientA.multiply(z1Sq).add(l1Sq).add(l1z1);
        FieldElement l2plus1 = other.y.addOne();
        FieldElement aTerm = curve.coefficientA.add(l2plus1).multiply(z1Sq).add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
        FieldElement x2z1Sq = x2.multiply(z1Sq);
        FieldElement bTerm = x2z1Sq.add(t).square();
        if (bTerm.isZero()) {
            if (aTerm.isZero()) {
                return other.twice();
            }
            return curve.getInfinity();
        }
        // A zero aTerm makes x3 = aTerm²·x2·z1² zero, so (0, sqrt(b)) is returned directly.
        if (aTerm.isZero()) {
            return new LdCurvePoint(curve, aTerm, curve.coefficientB.sqrt());
        }
        FieldElement x3 = aTerm.square().multiply(x2z1Sq);
        FieldElement z3 = aTerm.multiply(bTerm).multiply(z1Sq);
        FieldElement l3 = aTerm.add(bTerm).square().multiplyPlusProduct(t, l2plus1, z3);
        return new LdCurvePoint(curve, x3, l3, new FieldElement[]{z3});
    }

    public LdCurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
