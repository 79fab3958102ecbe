/*
 * Stores a table of precomputed 256-bit curve points, each entry holding 16 ints: eight words of x
 * followed by eight of y. Points are returned by index in two ways. One reads every entry
 * regardless of the index, the other jumps straight to the entry.
 */
package unnamed;

public final class PrecomputedPointTable extends OverrideChecker {
    public final Fp256Curve curve;
    public final int size;
    public final int[] table;

    public PrecomputedPointTable(Fp256Curve curve, int size, int[] table) {
        this.curve = curve;
        this.size = size;
        this.table = table;
    }

    @Override
    public final CurvePoint lookup(int index) {
        int[] t = new int[8];
        int[] t2 = new int[8];
        int offset = 0;
        // For index 2 with size 4, the masks for entries 0, 1 and 3 are zero, so the XOR adds only
        // the words at offset 32. The loop makes the same reads for any index.
        for (int i = 0; i < this.size; i++) {
            // all ones only for the entry at index, so every entry is read
            int bit = ((i ^ index) - 1) >> 31;
            for (int i2 = 0; i2 < 8; i2++) {
                t[i2] = t[i2] ^ (this.table[offset + i2] & bit);
                t2[i2] = t2[i2] ^ (this.table[(offset + 8) + i2] & bit);
            }
            offset += 16;
        }
        // An index outside 0 to size-1 matches no entry, so the result has all-zero coordinates
        // rather than an error.
        return new Fp256Point(this.curve, new Fp256FieldElement(t), new Fp256FieldElement(t2), Fp256Curve.PRECOMPUTED);
    }

    @Override
    public final CurvePoint lookupVar(int index) {
        int[] t = new int[8];
        int[] t2 = new int[8];
        int i = index * 8 * 2;
        for (int i2 = 0; i2 < 8; i2++) {
            t[i2] = this.table[i + i2];
            t2[i2] = this.table[i + 8 + i2];
        }
        return new Fp256Point(this.curve, new Fp256FieldElement(t), new Fp256FieldElement(t2), Fp256Curve.PRECOMPUTED);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
