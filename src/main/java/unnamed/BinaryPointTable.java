/*
 * Holds precomputed curve points packed as longs, eight per point (four words of x, then four of
 * y), and rebuilds one as a Sect233Point paired with the given curve and
 * Sect233K1Curve.presetPoints. lookup reads only the requested slot, while lookupConstTime reads
 * every slot and keeps the match through masks, so which memory it touches does not depend on the
 * index.
 */
package unnamed;

public final class BinaryPointTable extends BigIntUtil {
    public final Sect233K1Curve curve;
    public final int size;
    public final long[] table;

    public BinaryPointTable(Sect233K1Curve curve, int size, long[] table) {
        this.curve = curve;
        this.size = size;
        this.table = table;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final CurvePoint lookup(int index) {
        long[] x = new long[4];
        long[] y = new long[4];
        // Entry index starts index*8 longs in; for index 3 that is offset 24, with x from
        // table[24..27] and y from table[28..31].
        int offset = index * 4 * 2;
        for (int i = 0; i < 4; i++) {
            long[] entries = this.table;
            x[i] = entries[offset + i];
            y[i] = entries[offset + 4 + i];
        }
        Sect233FieldElement xElement = new Sect233FieldElement(x);
        Sect233FieldElement yElement = new Sect233FieldElement(y);
        FieldElement[] presetPoints = Sect233K1Curve.presetPoints;
        this.curve.getClass();
        return new Sect233Point(this.curve, xElement, yElement, presetPoints);
    }

    @Override
    public final CurvePoint lookupConstTime(int index) {
        long[] x = new long[4];
        long[] y = new long[4];
        int offset = 0;
        for (int i = 0; i < this.size; i++) {
            // All ones for the requested entry, zero for every other one, without branching
            long mask = ((i ^ index) - 1) >> 31;
            for (int j = 0; j < 4; j++) {
                // x and y start at zero and each entry is XORed in under its mask, so only the
                // requested entry's words remain; an index at or above size leaves both all zero.
                x[j] = x[j] ^ (this.table[offset + j] & mask);
                y[j] = y[j] ^ (this.table[offset + 4 + j] & mask);
            }
            offset += 8;
        }
        Sect233FieldElement xElement = new Sect233FieldElement(x);
        Sect233FieldElement yElement = new Sect233FieldElement(y);
        FieldElement[] presetPoints = Sect233K1Curve.presetPoints;
        this.curve.getClass();
        return new Sect233Point(this.curve, xElement, yElement, presetPoints);
    }
}
