/*
 * A Callable whose call passes its stored item to d on the held object's f and then to i on that
 * object's a, cast to the disk-cache class c, and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CacheWriteTask implements Callable {
    public final cv cache;
    public final ey item;

    public CacheWriteTask(cv cache, ey item) {
        this.cache = cache;
        this.item = item;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ey key = this.item;
        cv diskCache = this.cache;
        try {
            // If this call throws, i is never reached, and whatever was thrown leaves call
            // unchanged.
            diskCache.f.d(key);
            ((com.facebook.cache.disk.c) diskCache.a).i(key);
            return null;
        } catch (Throwable e) {
            try {
                throw e;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }
}
