/*
 * Holds a flat table of precomputed curve points and returns the point at a given index, built
 * with the curve's shared affine Z values. Each entry takes 14 ints, seven for x followed by seven
 * for y. lookup reads every entry and merges them through masks, so its memory access does not
 * depend on the index, while lookupVar reads only the wanted entry.
 */
package unnamed;

public final class BitslicedTableFactory extends AbstractLookupTable {
    public final CurveImpl curve;
    public final int size;
    /**
     * Flat array of size entries of 14 ints each.
     */
    public final int[] table;

    public BitslicedTableFactory(CurveImpl curve, int size, int[] table) {
        super();
        this.curve = curve;
        this.size = size;
        this.table = table;
    }

    @Override
    public final CurvePoint lookup(int index) {
        int[] x = new int[7];
        int[] y = new int[7];
        int offset = 0;
        for (int i = 0; i < size; i++) {
            // All bits set when i == index, zero otherwise, so every entry is read in constant time
            int mask = (i ^ index) - 1 >> 31;
            for (int j = 0; j < 7; j++) {
                x[j] ^= table[offset + j] & mask;
                y[j] ^= table[offset + 7 + j] & mask;
            }
            // Moves to the next entry; if index is outside 0..size-1 no mask is ever set and the
            // result is all-zero coordinates.
            offset += 14;
        }
        FieldElementImpl xElement = new FieldElementImpl(x);
        FieldElementImpl yElement = new FieldElementImpl(y);
        FieldElement[] zs = CurveImpl.AFFINE_ZS;
        return new CurvePointImpl(curve, xElement, yElement, zs);
    }

    @Override
    public final CurvePoint lookupVar(int index) {
        int[] x = new int[7];
        int[] y = new int[7];
        // Entry 3 starts at int 3 * 14 = 42; unlike lookup, an index past the array throws
        // ArrayIndexOutOfBoundsException.
        int offset = index * 7 * 2;
        for (int j = 0; j < 7; j++) {
            x[j] = table[offset + j];
            y[j] = table[offset + 7 + j];
        }
        FieldElementImpl xElement = new FieldElementImpl(x);
        FieldElementImpl yElement = new FieldElementImpl(y);
        FieldElement[] zs = CurveImpl.AFFINE_ZS;
        return new CurvePointImpl(curve, xElement, yElement, zs);
    }

    @Override
    public final int getSize() {
        return size;
    }
}
