/*
 * Implements point arithmetic for a curve over a binary field in lambda-projective coordinates: x
 * holds X, y holds L and zs[0] holds Z, and field add also serves as subtraction. add, twice and
 * twiceAndAdd build new points without inversion, except in the branch that adds a point whose x
 * is 0. getYCoord turns L back into affine y, and negate changes L by adding Z. A point whose x is
 * zero keeps its y directly, so every method tests for that case before treating y as L.
 */
package unnamed;

public final class FpPoint extends ECPoint.Base {
    public FpPoint(Curve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public FpPoint(Curve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public ECPoint add(ECPoint point) {
        // Infinity is the identity, so the other operand comes back unchanged.
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return this;
        }
        ECFieldElement x1 = this.x;
        ECFieldElement x2 = point.x;
        // When both x values are zero the sum is infinity, matching twice, which doubles an x-zero
        // point to infinity. Otherwise the operands swap so that the x2-zero branch below handles
        // the case.
        if (x1.isZero()) {
            return x2.isZero() ? this.curve.getInfinity() : point.add(this);
        }
        // Each point's coordinates are multiplied by the other point's Z so both share the
        // denominator Z1·Z2. Any multiplication by a Z equal to one is skipped.
        ECFieldElement z1 = this.zs[0];
        ECFieldElement z2 = point.getZCoord();
        ECFieldElement l2 = point.y;
        boolean z1IsOne = z1.isOne();
        ECFieldElement u2 = x2;
        ECFieldElement s2 = l2;
        if (!z1IsOne) {
            u2 = u2.multiply(z1);
            s2 = s2.multiply(z1);
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement u1 = !z2IsOne ? x1.multiply(z2) : x1;
        ECFieldElement s1 = !z2IsOne ? this.y.multiply(z2) : this.y;
        ECFieldElement a = s1.add(s2);
        ECFieldElement b = u1.add(u2);
        // Equal scaled x means the points are the same or opposite. If the scaled L values also
        // match, the point is doubled; if they differ, the sum is infinity.
        if (b.isZero()) {
            if (a.isZero()) {
                return twice();
            }
            return this.curve.getInfinity();
        } else if (x2.isZero()) {
            // the other point has x = 0, so continue from this point in affine form
            ECPoint normalized = normalize();
            ECFieldElement affineX = normalized.x;
            // normalized comes from normalize, so its coordinates are affine. l2 is the other
            // point's stored y, because that point's x is zero.
            ECFieldElement affineY = normalized.getYCoord();
            ECFieldElement lambda = affineY.add(l2).divide(affineX);
            ECFieldElement x3 = FieldElementOps.combine(lambda, lambda, affineX);
            if (x3.isZero()) {
                return new FpPoint(this.curve, x3, this.curve.coefficientB);
            }
            ECFieldElement l3 = lambda.multiply(affineX.add(x3)).add(x3).add(affineY).divide(x3).add(x3);
            return new FpPoint(this.curve, x3, l3, new ECFieldElement[]{this.curve.fromBigInteger(ECConstants.ONE)});
        } else {
            ECFieldElement bSquared = b.square();
            ECFieldElement au1 = a.multiply(u1);
            ECFieldElement au2 = a.multiply(u2);
            ECFieldElement x3 = au1.multiply(au2);
            // A zero x3 returns the point with x 0, built with coefficientB as its y.
            if (x3.isZero()) {
                return new FpPoint(this.curve, x3, this.curve.coefficientB);
            }
            ECFieldElement z3 = a.multiply(bSquared);
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            // l3 uses z3 before z3 is multiplied by z1, so z1 must be applied after this line and
            // not before.
            ECFieldElement l3 = au2.add(bSquared).squarePlusProduct(z3, this.y.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
            return new FpPoint(this.curve, x3, l3, new ECFieldElement[]{z3});
        }
    }

    @Override
    public ECPoint detach() {
        // checkNormalized requires Z to be one, so x is already affine. The detached copy carries
        // no curve.
        checkNormalized();
        ECFieldElement affineY = getAffineYCoord();
        return new FpPoint(null, this.x, affineY);
    }

    @Override
    public boolean isYSignFlipped() {
        ECFieldElement x = this.x;
        boolean flipped = false;
        // The x-zero point reports false. Any other point compares the lowest bits of L and X.
        if (x.isZero()) {
            return false;
        }
        if (this.y.testBitZero() != x.testBitZero()) {
            flipped = true;
        }
        return flipped;
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement y = this.y;
        if (!isInfinity()) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement result = y.add(x).multiply(x);
                ECFieldElement z = this.zs[0];
                return !z.isOne() ? result.divide(z) : result;
            }
        }
        return y;
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x = this.x;
        // A point whose x is zero is its own negative. Any other point keeps X and Z and gets L +
        // Z.
        if (x.isZero()) {
            return this;
        }
        ECFieldElement z = this.zs[0];
        return new FpPoint(this.curve, x, this.y.add(z), new ECFieldElement[]{z});
    }

    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x1 = this.x;
        // The x-zero point is its own negative, so doubling it gives infinity.
        if (x1.isZero()) {
            return this.curve.getInfinity();
        }
        ECFieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        ECFieldElement z1Sq = z1IsOne ? z1 : z1.square();
        ECFieldElement l1 = this.y;
        // t is L² + L·Z, which reduces to L² + L when Z is one. A zero t means the doubled point
        // has x zero, and then x3 = t² and z3 = t·Z².
        ECFieldElement t = z1IsOne ? l1.square().add(l1) : l1.add(z1).multiply(l1);
        if (t.isZero()) {
            return new FpPoint(this.curve, t, this.curve.coefficientB);
        }
        ECFieldElement x3 = t.square();
        ECFieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(z1Sq);
        }
        ECFieldElement x1PlusL1Sq = l1.add(x1).square();
        // z1Pow4 is Z⁴, or 1 when Z is one, and it reuses z1Sq instead of squaring Z again.
        ECFieldElement z1Pow4 = !z1IsOne ? z1Sq.square() : z1;
        ECFieldElement l3 = x1PlusL1Sq.add(t).add(z1Sq).multiply(x1PlusL1Sq).add(z1Pow4).add(x3).add(z3);
        return new FpPoint(this.curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public ECPoint twiceAndAdd(ECPoint point) {
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return twice();
        }
        ECFieldElement x1 = this.x;
        if (x1.isZero()) {
            return point;
        }
        ECFieldElement z2 = point.getZCoord();
        ECFieldElement x2 = point.x;
        if (!x2.isZero() && z2.isOne()) {
            ECFieldElement z1 = this.zs[0];
            ECFieldElement x1Sq = x1.square();
            ECFieldElement l1 = this.y;
            ECFieldElement l1Sq = l1.square();
            ECFieldElement z1Sq = z1.square();
            ECFieldElement t = l1Sq.add(l1.multiply(z1));
            ECFieldElement l2PlusOne = point.y.addOne();
            ECFieldElement a = l2PlusOne.multiply(z1Sq).add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
            ECFieldElement x2Z1Sq = x2.multiply(z1Sq);
            ECFieldElement b = x2Z1Sq.add(t).square();
            // A zero b means 2P and Q share x. If a is also zero the result is Q.twice();
            // otherwise the two cancel to infinity.
            if (b.isZero()) {
                if (a.isZero()) {
                    return point.twice();
                }
                return this.curve.getInfinity();
            }
            if (a.isZero()) {
                return new FpPoint(this.curve, a, this.curve.coefficientB);
            }
            ECFieldElement x3 = a.square().multiply(x2Z1Sq);
            ECFieldElement z3 = a.multiply(b).multiply(z1Sq);
            ECFieldElement l3 = a.add(b).square().multiplyPlusProduct(t, l2PlusOne, z3);
            return new FpPoint(this.curve, x3, l3, new ECFieldElement[]{z3});
        }
        return twice().add(point);
    }
}
