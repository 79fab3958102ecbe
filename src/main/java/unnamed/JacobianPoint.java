package unnamed;

/**
 * Point in Jacobian form whose coordinates are cast to zs4 and stored as 7-word int arrays; d[0]
 * holds the Z coordinate.
 */
public final class JacobianPoint
        extends k71.c
{
    public JacobianPoint(k61 curve, t61 x, t61 y)
    {
        super(curve, x, y);
    }

    public JacobianPoint(k61 curve, t61 x, t61 y, t61[] zs)
    {
        super(curve, x, y, zs);
    }

    /**
     * Adds another point.
     *
     * @param other The point to add to this one.
     * @return The point lying at the sum of the two.
     */
    @Override
    public final k71 a(k71 other)
    {
        // When l() holds for either operand, the other operand is returned as is and no field
        // arithmetic runs.
        if (l()) {
            return other;
        }
        if (other.l()) {
            return this;
        }

        /*
         * Check if both points are equal.
         */
        if (this == other) {
            return x();
        }

        zs4 X1 = (zs4)b, Y1 = (zs4)c;
        zs4 X2 = (zs4)other.b, Y2 = (zs4)other.i();

        zs4 Z1 = (zs4)d[0];
        zs4 Z2 = (zs4)other.j();

        int[] tt1 = new int[14];
        int[] t2 = new int[7];
        int[] t3 = new int[7];
        int[] t4 = new int[7];

        // When Z1.h() holds, U2 and S2 point straight at the other point's arrays, so they are
        // only read, never written.
        boolean Z1IsOne = Z1.h();
        int[] U2, S2;
        if (Z1IsOne) {
            U2 = X2.a;
            S2 = Y2.a;
        }
        else {
            S2 = t3;
            wb.W(Z1.a, S2);

            U2 = t2;
            wb.D(S2, X2.a, U2);

            wb.D(S2, Z1.a, S2);
            wb.D(S2, Y2.a, S2);
        }

        boolean Z2IsOne = Z2.h();
        int[] U1, S1;
        if (Z2IsOne) {
            U1 = X1.a;
            S1 = Y1.a;
        }
        else {
            S1 = t4;
            wb.W(Z2.a, S1);

            // U1 may live in tt1; its last read is the product into I, before tt1 is reused as a
            // 14-word result.
            U1 = tt1;
            wb.D(S1, X1.a, U1);

            wb.D(S1, Z2.a, S1);
            wb.D(S1, Y1.a, S1);
        }

        int[] r = new int[7];
        wb.Z(U1, U2, r);

        // H reuses t2, which may hold U2; U2 is last read just above.
        int[] H = t2;
        wb.Z(S1, S2, H);

        // Check if one of the points is -'other'
        if (d10.z0(r)) {
            if (d10.z0(H)) {
                // Points are equal. Double instead.
                return x();
            }

            return this.a.l();
        }

        int[] I = t3;
        wb.W(r, I);

        int[] G = new int[7];
        wb.D(I, r, G);
        wb.D(I, U1, I);

        // Negate G; a zero G stays zero
        int bits = 0;
        for (int i = 0; i < 7; i++) {
            bits |= G[i];
        }
        int[] P = wb.g_2;
        // Nonzero only when all seven words are zero. Example: bits = 0x80000000 gives 0x40000000
        // - 1, still positive, so the shift yields 0.
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            d10.e1(P, P, G);
        } else {
            d10.e1(P, G, G);
        }

        d10.G0(S1, G, tt1);
        wb.K(d10.n(I, I, G), G);

        zs4 x = new zs4(t4);
        wb.W(H, t4);
        wb.Z(t4, G, t4);

        zs4 y = new zs4(G);
        wb.Z(I, t4, G);

        if ((d10.J0(G, H, tt1) != 0 || tt1[13] == -1 && d10.m0(tt1, wb.h, 14)) && d10.q(wb.i, tt1, 9) != 0)
        {
            d10.r0(14, 9, tt1);
        }

        wb.I(tt1, G);

        zs4 z = new zs4(r);
        // Each Z factor is skipped when h() holds for it.
        if (!Z1IsOne) {
            wb.D(r, Z1.a, r);
        }
        if (!Z2IsOne) {
            wb.D(r, Z2.a, r);
        }

        t61[] zs = new t61[] { z };
        return new JacobianPoint(a, x, y, zs);
    }

    /**
     * Returns a copy of this point that is not bound to a curve.
     */
    @Override
    public final k71 c()
    {
        b();
        t61 y = e();
        return new JacobianPoint(null, b, y);
    }

    /**
     * Returns the additive inverse of this point. The underlying curve does not get modified.
     */
    @Override
    public final k71 n()
    {
        if (l()) {
            return this;
        }
        t61 Z1 = c.m();
        // Only y is replaced; the result shares b and the d array with this point.
        return new JacobianPoint(a, b, Z1, d);
    }

    /**
     * Compute 3 &times; this.
     */
    @Override
    public final k71 v()
    {
        if (l() || c.i()) {
            return this;
        }
        // 3P is formed as 2P + P.
        return x().a(this);
    }

    /**
     * Compute twice this point.
     *
     * @return The point lying at double the value of this one along the curve.
     */
    @Override
    public final k71 x()
    {
        if (l()) {
            return this;
        }

        zs4 Y1 = (zs4)c;
        // When Y1.i() holds, the result is the curve's l() rather than a computed point.
        if (Y1.i()) {
            return this.a.l();
        }

        zs4 X1 = (zs4)this.b;
        zs4 Z1 = (zs4)d[0];

        int[] t2 = new int[7];
        wb.W(Y1.a, t2);

        int[] t3 = new int[7];
        wb.W(t2, t3);

        int[] M = new int[7];
        wb.W(X1.a, M);
        wb.K(d10.n(M, M, M), M);

        wb.D(t2, X1.a, t2);
        wb.K(d10.X0(7, t2), t2);

        int[] t1 = new int[7];
        // t1 is taken from t3 before t3 is overwritten for x.
        wb.K(d10.Y0(7, t3, t1), t1);

        zs4 x = new zs4(t3);
        wb.W(M, t3);
        wb.Z(t3, t2, t3);
        wb.Z(t3, t2, t3);

        zs4 y = new zs4(t2);
        wb.Z(t2, t3, t2);
        wb.D(t2, M, t2);
        wb.Z(t2, t1, t2);

        // M's last read for y is above, so M can be reused for z.
        zs4 z = new zs4(M);
        if (d10.W0(7, 0, Y1.a, M) != 0 || M[6] == -1 && d10.l0(M, wb.g_2))
        {
            d10.l(7, 6803, M);
        }

        if (!Z1.h()) {
            wb.D(M, Z1.a, M);
        }
        return new JacobianPoint(a, x, y, new t61[]{z});
    }

    /**
     * Computes twice this point plus another one.
     *
     * @param other The point to add to twice this one.
     * @return The point lying at 2 &times; this + other.
     */
    @Override
    public final k71 y(k71 other)
    {
        if (this == other) {
            return v();
        }
        if (l()) {
            return other;
        }
        if (other.l()) {
            return x();
        }
        // When c.i() holds, other is returned without doubling this point.
        if (c.i()) {
            return other;
        }
        return x().a(other);
    }
}
