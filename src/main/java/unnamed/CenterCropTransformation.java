/*
 * Glide transformation that scales a bitmap until it covers the requested size, crops the overflow
 * evenly from both sides, and draws into a pooled bitmap. Every instance counts as equal and feeds
 * the same key bytes, so the cache treats them all as one transformation.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Scales an image so that it covers the requested size and crops the overflow around the center.
 */
public final class CenterCropTransformation extends BitmapTransformation {

  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

  @Override
  public final Bitmap transformBitmap(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    // A source already at the target size is returned as is, and no pooled bitmap is taken.
    if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
      Matrix matrix = new Matrix();
      int scaledWidth = toTransform.getWidth() * outHeight;
      int scaledHeight = toTransform.getHeight() * outWidth;
      float dx = 0.0F;
      float scale;
      float dy;
      // Compares aspect ratios by cross-multiplying instead of dividing; e.g. 200×100 into 100×100
      // gives 20000 > 10000, so scale is 100/100 = 1 and dx = (100 − 200) × 0.5 = −50, trimming
      // about 50 pixels from each side.
      if (scaledWidth > scaledHeight) {
        scale = (float) outHeight / toTransform.getHeight();
        dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
        dy = 0.0F;
      } else {
        scale = (float) outWidth / toTransform.getWidth();
        dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
      }
      matrix.setScale(scale, scale);
      // Adding 0.5 before the int cast turns the offsets into whole pixels.
      matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
      Bitmap result = pool.get(outWidth, outHeight,
          toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
      result.setHasAlpha(toTransform.hasAlpha());
      BitmapTransformUtils.applyMatrix(toTransform, result, matrix);
      toTransform = result;
    }
    return toTransform;
  }

  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof CenterCropTransformation;
  }

  @Override
  public final int hashCode() {
    return -599754482;
  }
}
