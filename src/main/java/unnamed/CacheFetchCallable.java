/*
 * Produces an image for one cache key, trying the memory cache first and otherwise fetching a
 * pooled byte buffer through BufferCache and wrapping it in ImageData. A shared AtomicBoolean lets
 * the caller cancel before any lookup starts. Thread interruption noticed after the lookup closes
 * the image and raises InterruptedException.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBuffer;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheFetchCallable implements Callable {
  public final BufferCache cacheKey;
  public final AtomicBoolean status;
  public final Event3 resourceId;

  public CacheFetchCallable(BufferCache con, AtomicBoolean isFinished, CacheKeyImpl id) {
    this.cacheKey = con;
    this.status = isFinished;
    this.resourceId = id;
  }


    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ImageData image;
        Event3 id = this.resourceId;
        BufferCache cache = this.cacheKey;
        ImageData created = null;
        // Checked once before any work, so setting the flag later does not stop a lookup already
        // running.
        if (this.status.get()) {
            throw new CancellationException();
        }
        image = cache.memoryCache.get(id);
      if (image != null) {
        id.toKeyString();
                int i = CloseUtil.logLevel;
      } else {
        id.toKeyString();
                int i2 = CloseUtil.logLevel;
                try {
                    final PooledByteBuffer buffer = BufferCache.fetchBuffer(cache, id);
          // A missing buffer gives a null result rather than an exception.
          if (buffer == null) {
            return null;
          }
            CloseableReference ref = CloseableReference.of(buffer);
                            try {
                created = new ImageData(ref);
                            } finally {
                                CloseableReference.closeSafely(ref);
            }
        image = created;
                } catch (Exception e) {
                    return null;
      }
            }
      // Thread.interrupted clears the interrupt flag; the image is closed because the caller will
      // not receive it.
      if (Thread.interrupted()) {
        image.close();
        throw new InterruptedException();
      }
      return image;
    }
}
