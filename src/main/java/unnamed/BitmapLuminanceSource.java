package unnamed;

import android.graphics.Bitmap;
import com.google.zxing.RGBLuminanceSource;

/** The luminance of a decoded picture, for reading a code from an image file. */
public final class BitmapLuminanceSource extends RGBLuminanceSource {

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight(), pixelsOf(bitmap));
    }

    private static int[] pixelsOf(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
