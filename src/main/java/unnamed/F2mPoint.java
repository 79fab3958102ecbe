/*
 * Adds, doubles and negates points on a binary-field curve, keeping x, y and one z in a projective
 * form where the stored y is not the plain y coordinate; getYCoord recovers that as (y + x)·x,
 * divided by z unless z is one. Points at infinity and points with x of zero take separate paths
 * in most operations, and such an x-zero point keeps its y plainly. twicePlus computes 2P + Q in
 * one pass when Q has a nonzero x and z of one, and otherwise falls back to twice().add.
 */
package unnamed;

public final class F2mPoint extends CurvePoint.BinaryFieldPoint {
    public F2mPoint(F2mCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public F2mPoint(F2mCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final CurvePoint add(CurvePoint point) {
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        F2mCurve curve = this.curve;
        FieldElement x2 = point.x;
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            // This point has x of zero but the other does not, so the sum is taken from the other
            // side, where the x2 == 0 branch below handles it.
            return point.add(this);
        }
        FieldElement z1 = this.zs[0];
        FieldElement z2 = point.getZCoord();
        boolean z1IsOne = z1.isOne();
        FieldElement y2 = point.y;
        FieldElement u2;
        FieldElement s2;
        // Each operand is scaled by the other's z to share a denominator; a z of one skips the
        // multiplication.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        } else {
            s2 = y2;
            u2 = x2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement y1 = this.y;
        FieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        } else {
            s1 = y1;
        }
        FieldElement sumS = s1.add(s2);
        FieldElement sumU = x1.add(u2);
        // Equal scaled x means the points are equal (same s, so double) or negatives of each other
        // (sum is infinity).
        if (sumU.isZero()) {
            if (sumS.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement y3;
        FieldElement z3;
        if (x2.isZero()) {
            // The other point has x == 0, so continue from this point's affine form
            CurvePoint affine = getAffineHalf();
            FieldElement affineX = affine.x;
            FieldElement affineY = affine.getYCoord();
            FieldElement slope = affineY.add(y2).divide(affineX);
            x3 = FieldOps.squareAndAdd(slope, slope, affineX).add(curve.coefficientA);
            // A zero x3 is returned straight away as the x-zero point with y one, since the next
            // step divides by x3.
            if (x3.isZero()) {
                return new F2mPoint(curve, x3, curve.coefficientB.one());
            }
            y3 = slope.multiply(affineX.add(x3)).add(x3).add(affineY).divide(x3).add(x3);
            // This branch works from affine values, so its result has z of one.
            z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            FieldElement sumUSquared = sumU.square();
            FieldElement product1 = sumS.multiply(x1);
            FieldElement product2 = sumS.multiply(u2);
            x3 = product1.multiply(product2);
            // As above, a zero x3 becomes the x-zero point, whose y is stored plainly rather than
            // in the scaled form.
            if (x3.isZero()) {
                return new F2mPoint(curve, x3, curve.coefficientB.one());
            }
            z3 = sumS.multiply(sumUSquared);
            // z3 takes z2 before y3 is computed from it and z1 only afterwards; reordering would
            // change y3.
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            y3 = product2.add(sumUSquared).multiplyAdd(z3, y1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new F2mPoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public final CurvePoint getDetachedPoint() {
        normalize();
        FieldElement affineYCoord = getAffineYCoord();
        return new F2mPoint(null, this.x, affineYCoord);
    }

    @Override
    public final boolean isYTilde() {
        FieldElement x = this.x;
        if (x.isZero()) {
            return false;
        }
        // With x nonzero, the result is whether getBit of the stored y differs from getBit of x;
        // an x of zero gives false.
        return this.y.getBit() != x.getBit();
    }

    @Override
    public final FieldElement getYCoord() {
        boolean isInfinity = isInfinity();
        FieldElement y = this.y;
        if (isInfinity) {
            return y;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return y;
        }
        FieldElement result = y.add(x).multiply(x);
        FieldElement z = this.zs[0];
        if (z.isOne()) {
            return result;
        }
        return result.divide(z);
    }

    @Override
    public final CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        FieldElement z = this.zs[0];
        // Adding z to the stored y while keeping x and z gives the negative in this form; an
        // x-zero point is its own negative.
        return new F2mPoint(this.curve, x, this.y.add(z), new FieldElement[]{z});
    }

    @Override
    public final CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        F2mCurve curve = this.curve;
        if (x1IsZero) {
            return curve.getInfinity();
        }
        FieldElement z1 = this.zs[0];
        boolean isOne = z1.isOne();
        FieldElement y1 = this.y;
        FieldElement y1z1 = isOne ? y1 : y1.multiply(z1);
        FieldElement z1Squared = isOne ? z1 : z1.square();
        FieldElement coefficient = curve.coefficientA;
        // t is built by FieldOps.squareAndAdd from y1, y1·z1 and a scaled by z1², the z terms
        // dropping when z1 is one; a zero t means the double has x of zero.
        FieldElement t = FieldOps.squareAndAdd(y1, y1z1, !isOne ? coefficient.multiply(z1Squared) : coefficient);
        if (t.isZero()) {
            return new F2mPoint(curve, t, curve.coefficientB.one());
        }
        FieldElement x3 = t.square();
        FieldElement z3 = isOne ? t : t.multiply(z1Squared);
        FieldElement y3 = (!isOne ? x1.multiply(z1) : x1).multiplyAdd(t, y1z1).add(x3).add(z3);
        return new F2mPoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public final CurvePoint twicePlus(CurvePoint point) {
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return twice();
        }
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return point;
        }
        FieldElement z2 = point.getZCoord();
        FieldElement x2 = point.x;
        // The combined formula needs Q with nonzero x and z of one; otherwise doubling and adding
        // separately gives the same point.
        if (x2.isZero() || !z2.isOne()) {
            return twice().add(point);
        }
        FieldElement z1 = this.zs[0];
        FieldElement x1Squared = x1.square();
        FieldElement y1 = this.y;
        FieldElement y1Squared = y1.square();
        FieldElement z1Squared = z1.square();
        FieldElement y1z1 = y1.multiply(z1);
        F2mCurve curve = this.curve;
        FieldElement t = curve.coefficientA.multiply(z1Squared).add(y1Squared).add(y1z1);
        FieldElement y2Inverted = point.y.invert();
        FieldElement numerator = curve.coefficientA.add(y2Inverted).multiply(z1Squared).add(y1Squared).combine(t, x1Squared, z1Squared);
        FieldElement x2z1Squared = x2.multiply(z1Squared);
        FieldElement denominator = x2z1Squared.add(t).square();
        // A zero denominator means 2P equals Q or its negative: the answer is Q doubled if the
        // numerator is also zero, otherwise infinity.
        if (denominator.isZero()) {
            return numerator.isZero() ? point.twice() : curve.getInfinity();
        }
        if (numerator.isZero()) {
            return new F2mPoint(curve, numerator, curve.coefficientB.one());
        }
        FieldElement x3 = numerator.square().multiply(x2z1Squared);
        FieldElement z3 = numerator.multiply(denominator).multiply(z1Squared);
        return new F2mPoint(curve, x3, numerator.add(denominator).square().combine(t, y2Inverted, z3), new FieldElement[]{z3});
    }
}
