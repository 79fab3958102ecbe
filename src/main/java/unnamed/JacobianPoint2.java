/*
 * Implements point arithmetic on a binary-field curve where the stored y is λ, from which
 * getYCoord recovers y = (λ + x)·x / Z, so λ = x + y/x when Z is 1. The point with x equal to zero
 * has no λ and keeps its real y in that slot, so each operation first handles infinity and that
 * point. add and twice scale by the shared Z instead of dividing, twicePlus fuses doubling with an
 * affine addend, and every operation returns a new point.
 */
package unnamed;

/**
 * Curve point kept as x, lambda and a single z coordinate.
 */
public final class JacobianPoint2
    extends ECPoint.BinaryPoint
{

    public JacobianPoint2(Curve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    @Override
    public final ECPoint add(ECPoint other)
    {
        // Infinity is the identity; the x-zero point is handled next because λ is not defined
        // there.
        if (isInfinity())
        {
            return other;
        }
        if (other.isInfinity())
        {
            return this;
        }
        FieldElement x1 = x;
        boolean x1Zero = x1.isZero();
        Curve curve = this.curve;
        FieldElement x2 = other.x;
        // Two x-zero points sum to infinity; when only this one has x zero, the other point's add
        // handles the sum.
        if (x1Zero)
        {
            if (x2.isZero())
            {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement z1 = zs[0];
        FieldElement z2 = other.getZ();
        boolean z1One = z1.isOne();
        FieldElement l2 = other.y;
        FieldElement u2;
        FieldElement s2;
        // Each side is scaled by the other's Z so λ and x share a denominator; a Z equal to 1
        // skips the product.
        if (!z1One)
        {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        }
        else
        {
            s2 = l2;
            u2 = x2;
        }
        boolean z2One = z2.isOne();
        FieldElement l1 = this.y;
        FieldElement s1;
        if (!z2One)
        {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        }
        else
        {
            s1 = l1;
        }
        FieldElement lambdaSum = s1.add(s2);
        FieldElement xSum = x1.add(u2);
        // Equal x with equal λ is the same point, so it is doubled; equal x with different λ means
        // opposite points, whose sum is infinity.
        if (xSum.isZero())
        {
            if (lambdaSum.isZero())
            {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        // When the other point has x zero, its real y sits in the λ slot, so this point is
        // normalised and an affine slope is used, giving a result whose Z is 1.
        if (x2.isZero())
        {
            ECPoint normalized = normalize();
            FieldElement normX = normalized.x;
            FieldElement normY = normalized.getYCoord();
            FieldElement slope = normY.add(l2).divide(normX);
            x3 = LogMessageBuilder.chain(slope, slope, normX).add(curve.coefficientA);
            // A result with x zero is stored as (0, √b), the one curve point with that x.
            if (x3.isZero())
            {
                return new JacobianPoint2(curve, x3, curve.coefficientB.sqrt());
            }
            l3 = slope.multiply(normX.add(x3)).add(x3).add(normY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(CurveConstants.ONE);
        }
        else
        {
            FieldElement xSumSquared = xSum.square();
            FieldElement au1 = lambdaSum.multiply(x1);
            FieldElement au2 = lambdaSum.multiply(u2);
            x3 = au1.multiply(au2);
            // Same x-zero result as in the affine path.
            if (x3.isZero())
            {
                return new JacobianPoint2(curve, x3, curve.coefficientB.sqrt());
            }
            z3 = lambdaSum.multiply(xSumSquared);
            // Z is multiplied in only for inputs whose Z is not 1.
            if (!z2One)
            {
                z3 = z3.multiply(z2);
            }
            l3 = au2.add(xSumSquared).squarePlusProduct(z3, l1.add(z1));
            if (!z1One)
            {
                z3 = z3.multiply(z1);
            }
        }
        return new JacobianPoint2(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public final ECPoint detach()
    {
        // Requires a normalised point; the copy has no curve and carries the value of
        // getAffineYCoord in its y slot.
        checkNormalized();
        FieldElement affineY = getAffineYCoord();
        return new JacobianPoint2(null, x, affineY);
    }

    @Override
    public final boolean getYTilde()
    {
        FieldElement x1 = x;
        boolean x1Zero = x1.isZero();
        boolean result = false;
        if (x1Zero)
        {
            return false;
        }
        // Compares the low bits of λ and x; the x-zero point always gives false.
        return y.testBitZero() != x1.testBitZero() ? true : result;
    }

    @Override
    public final FieldElement getYCoord()
    {
        boolean infinity = isInfinity();
        FieldElement l1 = this.y;
        if (!infinity)
        {
            FieldElement x1 = x;
            if (!x1.isZero())
            {
                // y is (λ + x)·x divided by Z; at infinity or at x zero the stored value is
                // returned as is.
                FieldElement yCoord = l1.add(x1).multiply(x1);
                FieldElement z1 = zs[0];
                return !z1.isOne() ? yCoord.divide(z1) : yCoord;
            }
        }
        return l1;
    }

    @Override
    public final ECPoint negate()
    {
        if (isInfinity())
        {
            return this;
        }
        FieldElement x1 = x;
        if (x1.isZero())
        {
            return this;
        }
        FieldElement z1 = zs[0];
        // Negation adds Z to λ, which is λ + 1 in affine terms; the x-zero point is its own
        // negative.
        FieldElement negatedL = y.add(z1);
        FieldElement[] newZs = {z1};
        return new JacobianPoint2(curve, x1, negatedL, newZs);
    }

    @Override
    public final ECPoint twice()
    {
        if (isInfinity())
        {
            return this;
        }
        FieldElement x1 = x;
        boolean x1Zero = x1.isZero();
        Curve curve = this.curve;
        // Doubling the x-zero point gives infinity.
        if (x1Zero)
        {
            return curve.getInfinity();
        }
        FieldElement z1 = zs[0];
        boolean z1One = z1.isOne();
        FieldElement l1 = this.y;
        FieldElement l1z1;
        if (z1One)
        {
            l1z1 = l1;
        }
        else
        {
            l1z1 = l1.multiply(z1);
        }
        FieldElement z1Squared;
        if (z1One)
        {
            z1Squared = z1;
        }
        else
        {
            z1Squared = z1.square();
        }
        FieldElement coefficientA = curve.coefficientA;
        FieldElement t = LogMessageBuilder.chain(l1, l1z1, !z1One ? coefficientA.multiply(z1Squared) : coefficientA);
        // A zero t gives a result with x zero, stored as (0, √b) as in add.
        if (t.isZero())
        {
            return new JacobianPoint2(curve, t, curve.coefficientB.sqrt());
        }
        FieldElement x3 = t.square();
        FieldElement z3;
        if (z1One)
        {
            z3 = t;
        }
        else
        {
            z3 = t.multiply(z1Squared);
        }
        FieldElement l3 = (!z1One ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1).add(x3).add(z3);
        return new JacobianPoint2(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public final ECPoint twicePlus(ECPoint other)
    {
        if (isInfinity())
        {
            return other;
        }
        if (other.isInfinity())
        {
            return twice();
        }
        FieldElement x1 = x;
        // Doubling the x-zero point gives infinity, so the result is just the other point.
        if (x1.isZero())
        {
            return other;
        }
        FieldElement z2 = other.getZ();
        FieldElement x2 = other.x;
        // The combined formula needs the other point affine with nonzero x; anything else falls
        // back to doubling and then adding.
        if (!x2.isZero() && z2.isOne())
        {
            FieldElement z1 = zs[0];
            FieldElement x1Squared = x1.square();
            FieldElement l1 = this.y;
            FieldElement l1Squared = l1.square();
            FieldElement z1Squared = z1.square();
            FieldElement l1z1 = l1.multiply(z1);
            Curve curve = this.curve;
            FieldElement t = curve.coefficientA.multiply(z1Squared).add(l1Squared).add(l1z1);
            FieldElement l2PlusOne = other.y.addOne();
            FieldElement lambdaPart = curve.coefficientA.add(l2PlusOne).multiply(z1Squared).add(l1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
            FieldElement x2z1Squared = x2.multiply(z1Squared);
            FieldElement xPart = x2z1Squared.add(t).square();
            // As in add, a zero x term means the double equals the other point or its negative:
            // the other point is doubled when λ matches, otherwise the result is infinity.
            if (xPart.isZero())
            {
                if (lambdaPart.isZero())
                {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (lambdaPart.isZero())
            {
                return new JacobianPoint2(curve, lambdaPart, curve.coefficientB.sqrt());
            }
            FieldElement x3 = lambdaPart.square().multiply(x2z1Squared);
            FieldElement z3 = lambdaPart.multiply(xPart).multiply(z1Squared);
            FieldElement l3 = lambdaPart.add(xPart).square().multiplyPlusProduct(t, l2PlusOne, z3);
            return new JacobianPoint2(curve, x3, l3, new FieldElement[]{z3});
        }
        return twice().add(other);
    }

    public JacobianPoint2(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }
}
