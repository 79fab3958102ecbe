package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Bitmap drawing helpers for the bitmap transformations.
 */
public final class BitmapTransformUtils {
    private BitmapTransformUtils() {
    }

    /**
     * Draws inBitmap into targetBitmap through the matrix, with dithering and bitmap filtering.
     */
    public static void applyMatrix(Bitmap inBitmap, Bitmap targetBitmap, Matrix matrix) {
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawBitmap(inBitmap, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
    }
}
