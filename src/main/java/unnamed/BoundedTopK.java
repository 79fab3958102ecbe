/*
 * Fixed-capacity state for selecting k elements by a comparator: the constructor validates k and
 * allocates a work buffer twice as large.
 */
package unnamed;

import java.util.Comparator;

public final class BoundedTopK<T> {
    public final Comparator<? super T> comparator;
    public final int k;
    public final T[] buffer;
    public int bufferSize = 0;
    public T threshold = null;

    public BoundedTopK(int i, Comparator comparator) {
        Checks.checkNotNull(comparator, "comparator");
        this.comparator = comparator;
        this.k = i;
        Checks.checkArgument(i, "k (%s) must be >= 0", i >= 0);
        Checks.checkArgument(i, "k (%s) must be <= Integer.MAX_VALUE / 2", i <= 1073741823);
        // The buffer holds 2k slots, so k = 10 gives 20. Since k is at most 1073741823, 2k is at
        // most 2147483646 and fits in an int.
        long product = (long) i * 2;
        int size = (int) product;
        MathChecks.checkNoOverflow(i, 2, product == size, "checkedMultiply");
        this.buffer = (T[]) new Object[size];
    }
}
