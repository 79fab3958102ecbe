/*
 * A fixed curve over a 233-bit binary field. The constructor passes 233, 74, 0, 0 to the
 * superclass and sets the b, c, d and e values and f = 6. The factory methods then create bv4
 * elements and ev4 points bound to this curve.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect233K1Curve extends k61.a {
    public static final t61[] presetPoints = {new bv4(i61.U)};
    public final ev4 infinity;

    public Sect233K1Curve() {
        super(233, 74, 0, 0);
        // One point with null coordinates is built here and returned by l() on every call.
        this.infinity = new ev4(this, null, null);
        this.b = new bv4(BigInteger.valueOf(0L));
        this.c = new bv4(BigInteger.valueOf(1L));
        this.d = new BigInteger(1, e82.c("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        this.e = BigInteger.valueOf(4L);
        this.f = 6;
    }

    @Override
    public final k61 a() {
        return new Sect233K1Curve();
    }

    @Override
    public final d10 b(k71[] points, int count) {
        // count points need count * 8 longs; with count 3 the table holds 24 longs and the third
        // point starts at offset 16.
        long[] table = new long[count * 4 * 2];
        int offset = 0;
        // Each point contributes its x words followed by its y words.
        for (int index = 0; index < count; index++) {
            k71 point = points[0 + index];
            on.E0(((bv4) point.b).a, table, offset);
            int next = offset + 4;
            on.E0(((bv4) point.c).a, table, next);
            offset = next + 4;
        }
        return new cv4(this, count, table);
    }

    @Override
    public final d10 c() {
        return new f76();
    }

    @Override
    public final k71 e(t61 x, t61 y) {
        return new ev4(this, x, y);
    }

    @Override
    public final k71 f(t61 x, t61 y, t61[] zs) {
        return new ev4(this, x, y, zs);
    }

    @Override
    public final t61 j(BigInteger bigInteger) {
        return new bv4(bigInteger);
    }

    @Override
    public final int k() {
        return 233;
    }

    @Override
    public final k71 l() {
        return this.infinity;
    }

    @Override
    public final boolean r(int i) {
        // Only 6, the value stored in f by the constructor, is accepted.
        return i == 6;
    }

    @Override
    public final boolean t() {
        return true;
    }
}
