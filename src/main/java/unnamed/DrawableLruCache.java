/*
 * Caches Drawables by integer key, evicting the least recently used entry and doing no cleanup on
 * removal.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class DrawableLruCache extends LruCache<Integer, Drawable> {
    public DrawableLruCache() {
        // Because sizeOf returns 1, this limit of 32 counts entries, so a 33rd distinct key evicts
        // the least recently used one.
        super(32);
    }

    @Override
    public final void entryRemoved(boolean evicted, Integer key, Drawable oldValue, Drawable newValue) {
        // Nothing to release when an entry leaves the cache
    }

    @Override
    public final int sizeOf(Integer key, Drawable value) {
        return 1;
    }
}
