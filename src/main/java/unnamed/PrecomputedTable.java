/*
 * Stores curve points flat in one int array, ten ints per entry: five x limbs followed by five y
 * limbs. Both lookups rebuild a CustomPoint on the curve from those limbs, passing AFFINE_ZS.
 */
package unnamed;

public final class PrecomputedTable extends BigIntUtil {
    public final CustomCurve curve;
    public final int tableSize;
    public final int[] table;

    public PrecomputedTable(CustomCurve curve, int size, int[] values) {
        this.curve = curve;
        this.tableSize = size;
        this.table = values;
    }

    @Override
    public final CurvePoint getConstantTimeLookup(int index) {
        int[] xs = new int[5];
        int[] ys = new int[5];
        int offset = 0;
        // Reads every entry whatever the index, so the memory accessed does not depend on which
        // point is wanted. The masked XOR keeps only the matching entry's limbs, and an index at
        // or past tableSize yields all-zero limbs.
        for (int entry = 0; entry < this.tableSize; entry++) {
            // all bits set when entry == index, zero otherwise
            int mask = (entry ^ index) - 1 >> 31;
            for (int j = 0; j < 5; j++) {
                xs[j] = xs[j] ^ (this.table[offset + j] & mask);
                ys[j] = ys[j] ^ (this.table[offset + 5 + j] & mask);
            }
            offset += 10;
        }
        CustomFieldElement x = new CustomFieldElement(xs);
        CustomFieldElement y = new CustomFieldElement(ys);
        FieldElement[] fieldElementArr = CustomCurve.AFFINE_ZS;
        CustomCurve curve = this.curve;
        curve.getClass();
        return new CustomPoint(curve, x, y, fieldElementArr);
    }

    @Override
    public final CurvePoint getPrecomputedPoint(int index) {
        int[] xs = new int[5];
        int[] ys = new int[5];
        // Reads directly at the index, so which ints are touched depends on it: index 3 starts at
        // offset 30, taking x from ints 30 to 34 and y from 35 to 39.
        int offset = index * 5 * 2;
        for (int j = 0; j < 5; j++) {
            xs[j] = this.table[offset + j];
            ys[j] = this.table[offset + 5 + j];
        }
        CustomFieldElement x = new CustomFieldElement(xs);
        CustomFieldElement y = new CustomFieldElement(ys);
        FieldElement[] fieldElementArr = CustomCurve.AFFINE_ZS;
        CustomCurve curve = this.curve;
        curve.getClass();
        return new CustomPoint(curve, x, y, fieldElementArr);
    }

    @Override
    public final int getTableSize() {
        return this.tableSize;
    }
}
