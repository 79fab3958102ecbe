/*
 * Serves two roles, chosen by constructor. Wrapped around a ByteTransform, it writes that
 * transform's output twice, back to back, so its own output size is double. Built with a
 * ContextHolder and a key string, queryCachedValue reads a settings value through a
 * ContentResolver. That lookup is backed by the process-wide SettingsCache, whose maps, version
 * object and invalidation flag are shared under the SettingsCache class lock.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Objects;

public final class ContentValueLookup implements ByteTransform {
    /**
     * Holds either a ContextHolder or a ByteTransform, depending on the constructor; each method
     * casts it to the type it needs.
     */
    public final Object delegate;
    public Object current;

    public ContentValueLookup(ContextHolder contextHolder, String targetPackageName) {
        this.delegate = contextHolder;
        this.current = targetPackageName;
    }

    public ContentValueLookup(ByteTransform byteTransform) {
        this.delegate = byteTransform;
    }

    @Override
    public final int getOutputSize() {
        return ((ByteTransform) this.delegate).getOutputSize() * 2;
    }

    @Override
    public final void write(FlagBase flagBase, byte[] out, int offset) {
        InboundEnvelope envelope = (InboundEnvelope) (Object) flagBase;
        ByteTransform byteTransform = (ByteTransform) this.delegate;
        Objects.requireNonNull((NoInstanceHolder) this.current);
        byteTransform.init(null);
        Objects.requireNonNull(envelope);
        byteTransform.write(null, out, offset);
        Objects.requireNonNull((NoInstanceHolder) this.current);
        byteTransform.init(null);
        // The second copy starts right after the first: with a delegate size of 32, bytes fill
        // offset to offset+31, then offset+32 to offset+63.
        byteTransform.write(null, out, byteTransform.getOutputSize() + offset);
    }

    @Override
    public final void init(FlagBase flagBase) {
        this.current = (NoInstanceHolder) (Object) flagBase;
    }

    public final Object queryCachedValue() {
        Uri uri;
        Object version;
        ContextHolder contextHolder = (ContextHolder) this.delegate;
        String key = (String) this.current;
        ContentResolver contentResolver = contextHolder.context.getContentResolver();
        String value = null;
        // The first call creates the cache and registers CacheObserver on the content URI. Later
        // calls consume the invalidated flag; when it was set they clear every map and replace the
        // version object.
        synchronized (SettingsCache.class) {
            if (SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>();
                SettingsCache.version = new Object();
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, new CacheObserver());
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.version = new Object();
            }
            version = SettingsCache.version;
            if (SettingsCache.values.containsKey(key)) {
                String cached = (String) SettingsCache.values.get(key);
                if (cached != null) {
                    value = cached;
                }
                // A cached null is returned as null, so a key already known to be missing is not
                // queried again.
                return value;
            }
            int length = SettingsCache.prefixes.length;
        }
        uri = SettingsCache.contentUri;
        // The query runs outside the lock, so another thread may reset the cache meanwhile; the
        // version object captured above lets the store step detect that.
        Cursor query = contentResolver.query(uri, null, null, new String[]{key}, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    // Column 1 of the first row is the value; an empty cursor leaves value null,
                    // and that null is still cached.
                    value = query.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }
                }
                // Only store the result if the cache was not reset while querying
                synchronized (SettingsCache.class) {
                    if (version == SettingsCache.version) {
                        SettingsCache.values.put(key, value);
                    }
                }
            } catch (Throwable th) {
                query.close();
                throw th;
            }
            query.close();
        }
        return value;
    }
}
