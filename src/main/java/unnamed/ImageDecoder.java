/*
 * Base for image decoders. canDecode reports whether an implementation handles a request's data
 * and type, and decode builds an ImageTask from bound and decode options plus the EXIF
 * orientation, or throws DecodeException. The static correctOrientation swaps a decoded bitmap for
 * a rotated copy and returns the old one to the bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.mikaelzero.mojito.view.sketch.core.decode.CorrectOrientationException;
import net.mikaelzero.mojito.view.sketch.core.decode.DecodeException;
import net.mikaelzero.mojito.view.sketch.core.decode.ImageType;
import net.mikaelzero.mojito.view.sketch.core.request.d;

public abstract class ImageDecoder {

    /**
     * imageType may be null, so implementations must cope without it.
     */
    public abstract boolean canDecode(
            @NonNull d request,
            @NonNull DataSource dataSource,
            @Nullable ImageType imageType,
            @NonNull BitmapFactory.Options boundOptions);

    @NonNull
    public abstract ImageTask decode(
            @NonNull d request,
            @NonNull DataSource dataSource,
            @Nullable ImageType imageType,
            @NonNull BitmapFactory.Options boundOptions,
            @NonNull BitmapFactory.Options decodeOptions,
            int exifOrientation)
            throws DecodeException;

    // Replaces the result bitmap with one rotated for the EXIF orientation and releases the original.
    public static void correctOrientation(
            @NonNull BitmapResult bitmapResult,
            int exifOrientation,
            @NonNull d request)
            throws CorrectOrientationException {
        Bitmap sourceBitmap = bitmapResult.bitmap;
        Bitmap resultBitmap = OrientationCorrector.rotate(
                sourceBitmap,
                exifOrientation,
                request.a_4.a.e);
        // A null rotation result or the same bitmap leaves the result untouched, and the source is
        // not freed.
        if (resultBitmap != null && resultBitmap != sourceBitmap) {
            if (resultBitmap.isRecycled()) {
                // Thrown before anything is freed, so the result still holds the source bitmap.
                throw new CorrectOrientationException("Bitmap recycled. exifOrientation=" + OrientationCorrector.orientationName(exifOrientation));
            }
            // The source is freed only after the checks pass. The result then points at the
            // rotated bitmap, and modified records the swap.
            BitmapPools.free(sourceBitmap, request.a_4.a.e);
            bitmapResult.bitmap = resultBitmap;
            bitmapResult.modified = true;
        }
    }
}
