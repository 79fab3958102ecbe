/*
 * Decodes android.resource URIs into resources. handles accepts a Uri by its scheme, and decode
 * asks the resource manager for the drawable and converts it with the bitmap pool.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class AndroidResourceLoader implements ResourceLoader2 {
    public final BitmapPool bitmapPool;
    public final ResourceManager resourceManager;

    public AndroidResourceLoader(ResourceManager resourceManager, BitmapPool bitmapPool) {
        this.resourceManager = resourceManager;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull LoadOptions loadOptions) throws IOException {
        // The object must be a Uri; any other type fails the cast.
        return "android.resource".equals(((Uri) obj).getScheme());
    }

    @Override
    @Nullable
    public final Resource decode(@NonNull Object obj, int i, int i2, @NonNull LoadOptions loadOptions) throws IOException {
        DrawableResource drawableResource = (DrawableResource) this.resourceManager.loadResource((Uri) obj);
        // When no drawable is found for the URI, the result is null rather than an exception.
        if (drawableResource == null) {
            return null;
        }
        return ResourceDrawableHelper.convert(this.bitmapPool, (Drawable) drawableResource.get(), i, i2);
    }
}
