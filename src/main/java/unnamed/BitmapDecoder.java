/*
 * Measures encoded images and in-memory bitmaps. readImageSize decodes only a stream's header,
 * using a 16 KB scratch array borrowed from a shared pool of at most 12 buffers. bytesPerPixel and
 * allocationByteCount report per-pixel and whole-bitmap byte costs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;

import androidx.core.util.Pools;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapDecoder {
    public static final Pools.SynchronizedPool<ByteBuffer> bufferPool = new Pools.SynchronizedPool<>(12);

    public static ImageSize readImageSize(InputStream stream) {
        // Dereferences the stream so that a null argument fails with NullPointerException before
        // any buffer is taken.
        stream.getClass();
        Pools.SynchronizedPool<ByteBuffer> pool = BitmapDecoder.bufferPool;
        ByteBuffer buffer = pool.acquire();
        if (buffer == null) {
            buffer = ByteBuffer.allocate(16384);
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Bounds-only decoding reads the dimensions without allocating pixels; on a decoding error
        // BitmapFactory reports -1 for width and height.
        opt.inJustDecodeBounds = true;
        try {
            opt.inTempStorage = buffer.array();
            BitmapFactory.decodeStream(stream, null, opt);
            ColorSpace space = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? opt.outColorSpace : null;
            return new ImageSize(opt.outWidth,
                    opt.outHeight,
                    space);
        } finally {
            pool.release(buffer);
        }
    }

    /**
     * For example, ARGB_8888 gives 4, so a 100 by 100 bitmap needs 40000 bytes; any config not
     * listed throws.
     */
    public static int bytesPerPixel(Bitmap.Config config) {
        switch (config) {
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            case ARGB_8888:
            case HARDWARE:
                return 4;
            case ALPHA_8:
                return 1;
            default:
                throw new UnsupportedOperationException("The provided Bitmap.Config is not supported");
        }
    }

    @SuppressLint("NewApi")
    public static int allocationByteCount(Bitmap bitmap) {
        // A null bitmap counts as zero bytes.
        if (bitmap == null) {
            return 0;
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            return bitmap.getByteCount();
        }
    }
}
