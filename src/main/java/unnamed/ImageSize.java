package unnamed;

import android.graphics.ColorSpace;

/**
 * An image's decoded bounds and colour space, as BitmapDecoder.readImageSize reads them.
 */
public final class ImageSize {
    public final int width;
    public final int height;
    public final ColorSpace colorSpace;

    public ImageSize(int width, int height, ColorSpace colorSpace) {
        this.width = width;
        this.height = height;
        this.colorSpace = colorSpace;
    }
}
