/*
 * Creates a MemoryPool with a byte count from the JVM max heap, capped at Integer.MAX_VALUE: three
 * quarters above 16 MiB, else half, so 512 MiB gives 384 MiB.
 */
package unnamed;

import android.util.SparseIntArray;

public final class MemoryPoolFactory {
    public static final SparseIntArray emptySparseArray = new SparseIntArray(0);

    public static MemoryPool createPool() {
        int min = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        return new MemoryPool(emptySparseArray, 0, min > 16777216 ? (min / 4) * 3 : min / 2);
    }
}
