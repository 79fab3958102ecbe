/*
 * Writes a finished bitmap result into the disk cache under the request's disk-cache key. It holds
 * that key's lock while it handles any existing entry and writes the new one. Nothing is written
 * unless the task is not running, is a BitmapResult, has finished, and the bitmap cache accepts
 * the request's z() value.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import net.mikaelzero.mojito.view.sketch.core.util.DiskLruCache;

public final class BitmapDiskCacheWriter implements ResultListener {
  @Override
  public final void writeResult(@NonNull net.mikaelzero.mojito.view.sketch.core.request.d request, @NonNull ImageTask task) {
    if (!task.isRunning() &&
        task instanceof BitmapResult &&
        request.a_4.configuration.bitmapCache.
            shouldCache(((net.mikaelzero.mojito.view.sketch.core.request.b) request).z()) &&
        task.isFinished()) {
      final Bitmap bitmap = ((BitmapResult) task).bitmap;
      DiskCache diskCache = request.a_4.configuration.diskCache;
      String key = request.k();
      String diskCacheKey = request.d;
      // When k() equals the disk-cache key, the method returns before taking the lock or writing
      // anything.
      if (key.equals(diskCacheKey)) {
        return;
      }
      // The lock is taken per key, so writers of the same key cannot interleave with the sequence
      // below. The outer finally releases it even if a write fails.
      final ReentrantLock diskCacheLock = diskCache.getLock(diskCacheKey);
      diskCacheLock.lock();
      try {
        DiskCache.Entry exitEntry = diskCache.get(diskCacheKey);
        if (exitEntry != null) {
          try {
            DiskLruCache.d snapshot = exitEntry.snapshot;
            // Failures while handling the existing entry are only printed, and the edit below
            // still goes ahead.
            snapshot.b.u(snapshot.a);
          } catch (IOException e) {
            e.printStackTrace();
          } catch (DiskLruCache.ClosedException e) {
            e.printStackTrace();
          }
        }
        DiskCache.Editor cacheEditor = diskCache.edit(diskCacheKey);
        if (cacheEditor != null) {
          BufferedOutputStream outputStream = null;
          try {
            outputStream = new BufferedOutputStream(cacheEditor.newOutputStream(), 8 * 1024);
            // RGB_565 bitmaps have no alpha channel, so they are stored as JPEG. Every other
            // config uses PNG, which keeps transparency.
            bitmap.compress(bitmap.getConfig() == Bitmap.Config.RGB_565 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, outputStream);
            cacheEditor.commit();
          } catch (DiskLruCache.EditorChangedException e) {
            e.printStackTrace();
            cacheEditor.abort();
          } catch (IOException e) {
            e.printStackTrace();
            cacheEditor.abort();
          } catch (DiskLruCache.ClosedException e) {
            e.printStackTrace();
            cacheEditor.abort();
          } catch (DiskLruCache.FileNotExistException e) {
            e.printStackTrace();
            cacheEditor.abort();
          } finally {
            Streams.close(outputStream);
          }
        }
      } finally {
        diskCacheLock.unlock();
      }
    }
  }
}
