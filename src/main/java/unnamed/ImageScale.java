/*
 * Immutable pair of positive scale factors plus a mirroring flag, compared by value; IDENTITY is
 * the shared unscaled, unmirrored instance.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

public final class ImageScale {
    // Default instance with both factors at 1 and the flag off.
    public static final ImageScale IDENTITY = new ImageScale(1.0f, 1.0f, /* isMirrored= */ false);

    public final float scaleX;
    public final float scaleY;
    public final boolean isMirrored;
    /**
     * e.g. 2.5 gives 2500; scaleY and the flag do not affect it, and equals and hashCode ignore
     * it.
     */
    public final int scaleKey;

    public ImageScale(float scaleX, float scaleY, boolean isMirrored) {
        // These checks reject zero, negative and NaN factors. That keeps equals on == consistent
        // with hashCode on raw bits, because any two accepted equal floats share one bit pattern.
        Preconditions.checkArgument(scaleX > 0);
        Preconditions.checkArgument(scaleY > 0);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.isMirrored = isMirrored;
        // The first factor in thousandths, rounded.
        this.scaleKey = Math.round(1000 * scaleX);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        return this == object
                || (object != null
                && this.getClass() == object.getClass()
                && this.scaleX == ((ImageScale) object).scaleX
                && this.scaleY == ((ImageScale) object).scaleY
                && this.isMirrored == ((ImageScale) object).isMirrored);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(scaleX);
        result = 31 * result + Float.floatToRawIntBits(scaleY);
        result = 31 * result + (isMirrored ? 1 : 0);
        return result;
    }
}
