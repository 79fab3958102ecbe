/*
 * Builds memory cache parameters sized from the JVM's maximum heap each time get is called.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class MemoryCacheSupplier implements ObjectProvider {
    public static final long IDLE_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

    @Override
    public final Object get() {
        int min = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // Heaps under 16 MiB get 1 MiB, under 32 MiB 2 MiB, otherwise 4 MiB; a 256 MiB heap gives
        // 4194304 and an eighth of 524288.
        int i = min < 16777216 ? 1048576 : min < 33554432 ? 2097152 : 4194304;
        int i2 = i / 8;
        return new CacheParams(i, Integer.MAX_VALUE, i, i2, IDLE_TIMEOUT);
    }
}
