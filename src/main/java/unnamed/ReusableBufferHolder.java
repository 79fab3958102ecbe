/*
 * Static recycling state. The tracker is set only when the Jackson trackReusableBuffers system
 * property is "true", and is otherwise null.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class ReusableBufferHolder {

    public static final RecyclerTracker TRACKER;

    public static final ThreadLocal<SoftReference<RecycledBuffers>> BUFFER_POOL;
    static {
        TRACKER = "true".equals(
                System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers"))
                ? RecyclerTracker.Holder.INSTANCE : null;
        // Each thread gets its own soft-referenced buffers, which memory pressure may clear.
        BUFFER_POOL = new ThreadLocal<SoftReference<RecycledBuffers>>();
    }
}
