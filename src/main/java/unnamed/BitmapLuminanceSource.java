/*
 * Turns an Android Bitmap into the grayscale byte grid that ZXing's decoders read. The constructor
 * reads every ARGB pixel once and stores one byte per pixel, row after row. getRow copies one row
 * out of that grid, and getMatrix hands out the grid itself.
 */
package unnamed;

import android.graphics.Bitmap;
import com.google.zxing.LuminanceSource;

/** The luminance of a decoded picture, for reading a code from an image file. */
public final class BitmapLuminanceSource extends LuminanceSource {
    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            // Shifting right by 7 and masking with 0x1fe yields green already doubled. For
            // example, green 0x80 (128) comes out as 0x100 (256), so no separate multiply is
            // needed.
            int g2 = (pixel >> 7) & 0x1fe;
            int b = pixel & 0xff;
            // (r + 2g + b) / 4: a fast approximation of the luminance
            luminances[i] = (byte) ((r + g2 + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at offset y * width. With width 100, row 3 copies bytes 300 to 399. The
        // caller's array is reused when it is long enough.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }
}
