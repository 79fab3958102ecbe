/*
 * Bundles what stream loading needs: image header parsers, a CursorProvider, a byte array pool and
 * a ContentResolver, each held in a final field. The constructor stores the given parser list
 * itself rather than a copy.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class StreamLoaderContext {
    public final List<ImageHeaderParser> parsers;
    public final CursorProvider streamLoader;
    public final ArrayPool byteArrayPool;
    public final ContentResolver contentResolver;

    static {
        new FileService();
    }

    public StreamLoaderContext(ArrayList arrayList, CursorProvider streamLoader, ArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.streamLoader = streamLoader;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
        this.parsers = arrayList;
    }
}
