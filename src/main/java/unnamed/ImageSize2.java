/*
 * Immutable width-by-height pair with value equality, whose sides are checked as positive when it
 * is built.
 */
package unnamed;

import java.util.Locale;

/**
 * 图片尺寸
 */
public final class ImageSize2 {
    public final int width;
    public final int height;
    public final float maxSize;
    public final float ratio;

    public ImageSize2(int width, int height) {
        CollectionUtils2.checkArgument(width > 0);
        CollectionUtils2.checkArgument(height > 0);
        this.width = width;
        this.height = height;
        // maxSize and ratio are the same fixed values for every instance and play no part in
        // equals, hashCode or toString.
        this.maxSize = 2048;
        this.ratio = 2f / 3f;
    }

    @Override
    public boolean equals(Object anObject) {
        if (anObject == this) {
            return true;
        }
        if (!(anObject instanceof ImageSize2)) {
            return false;
        }
        ImageSize2 other = (ImageSize2) anObject;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Uses the usual 31 multiplier; for example, 100x50 gives (1 * 31 + 100) * 31 + 50 = 4111.
        hash = hash * 31 + this.width;
        hash = hash * 31 + this.height;
        return hash;
    }

    @Override
    public String toString() {
        // A null Locale means no localization is applied, so the output looks like 100x50.
        return String.format((Locale) null, "%dx%d", this.width, this.height);
    }
}
