package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {
    @Override
    @NonNull
    public final ResourceHandle transform(@NonNull com.bumptech.glide.c cVar, @NonNull ResourceHandle resource, int i, int i2) {
        // Integer.MIN_VALUE is the Target.SIZE_ORIGINAL named in the error text. It passes this
        // check and is replaced below by the bitmap's own size.
        if (SizeUtil.isValidDimensions(i, i2)) {
            BitmapPool bitmapPool = com.bumptech.glide.a.b(cVar).b;
            Bitmap bitmap = (Bitmap) resource.get();
            if (i == Integer.MIN_VALUE) {
                i = bitmap.getWidth();
            }
            if (i2 == Integer.MIN_VALUE) {
                i2 = bitmap.getHeight();
            }
            Bitmap transformBitmap = transformBitmap(bitmapPool, bitmap, i, i2);
            // An equal bitmap means no change, so the original resource is returned. A new bitmap
            // is wrapped together with the pool.
            return bitmap.equals(transformBitmap) ? resource : ResourceResult.obtain(transformBitmap, bitmapPool);
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + i + " or height: " + i2 + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }

    public abstract Bitmap transformBitmap(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2);
}
