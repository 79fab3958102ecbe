/*
 * Builds, or reuses, the comb lookup table for fixed-base multiplication of basePoint on the given
 * curve. transform returns the given holder unchanged when its table is already large enough.
 * Otherwise it computes evenly spaced multiples of the base point, sums them into every subset
 * combination, normalizes both arrays, and stores the table, offset point and width in a fresh
 * holder.
 */
package unnamed;

public final class PrecomputeTransform
    implements Transformer
{
    public final Curve curve;
    public final ECPoint basePoint;

    public PrecomputeTransform(Curve curve, ECPoint basePoint)
    {
        this.curve = curve;
        this.basePoint = basePoint;
    }

    @Override
    public final Element transform(Element existing)
    {
        ValueHolder3 existingHolder;
        if (existing instanceof ValueHolder3)
        {
            existingHolder = (ValueHolder3) existing;
        }
        else
        {
            existingHolder = null;
        }
        Curve curve = this.curve;
        int bits = CollectionUtils2.getCombSize(curve);
        int width;
        // Combs over 250 bits use width 6, others width 5; a 256-bit comb gets 64 table entries.
        if (bits > 250)
        {
            width = 6;
        }
        else
        {
            width = 5;
        }
        int tableSize = 1 << width;
        // an existing table that is already large enough is reused
        boolean reusable;
        if (existingHolder != null)
        {
            BigIntUtil existingTable = existingHolder.dataInfo;
            // A null table, or one with fewer than 1 << width entries, forces a rebuild; input
            // that is not a ValueHolder3 counts as absent.
            reusable = existingTable != null && existingTable.getSize() >= tableSize;
        }
        else
        {
            reusable = false;
        }
        if (reusable)
        {
            return existingHolder;
        }
        // Spacing is bits divided by width, rounded up: 256 bits at width 6 gives 43, so each
        // entry is the previous one doubled 43 times.
        int spacing = (bits + width - 1) / width;
        int pow2Count = width + 1;
        ECPoint[] pow2Table = new ECPoint[pow2Count];
        pow2Table[0] = this.basePoint;
        for (int i = 1; i < width; i++)
        {
            pow2Table[i] = pow2Table[i - 1].timesPow2(spacing);
        }
        // the extra last entry is the offset point
        pow2Table[width] = pow2Table[0].subtract(pow2Table[1]);
        curve.normalizeAll(pow2Table, 0, pow2Count, null);
        ECPoint[] lookupTable = new ECPoint[tableSize];
        lookupTable[0] = pow2Table[0];
        // Entry i ends up as entry 0 plus pow2Table[b] for each bit b set in i. Each pass fills
        // the indices whose lowest set bit is this bit, from an entry already filled. For example,
        // entry 5 is entry 4 plus pow2Table[0], which is entry 0 plus pow2Table[2] plus
        // pow2Table[0].
        for (int bit = width - 1; bit >= 0; bit--)
        {
            ECPoint pow2 = pow2Table[bit];
            int step = 1 << bit;
            for (int i = step; i < tableSize; i += step << 1)
            {
                lookupTable[i] = lookupTable[i - step].add(pow2);
            }
        }
        curve.normalizeAll(lookupTable, 0, tableSize, null);
        ValueHolder3 result = new ValueHolder3();
        result.dataInfo = curve.createLookupTable(lookupTable, tableSize);
        result.keyInfo = pow2Table[width];
        result.index = width;
        return result;
    }
}
