/*
 * Holds the image pipeline's context and disk cache directory; the Builder collects them, and
 * build() passes the Builder itself to the constructor, which fills in the default.
 */
package unnamed;

import android.content.Context;

/** The image pipeline's settings, built from its Builder (the application context and the disk cache dir). */
public class ImagePipelineConfig {
    private final Context context;
    private final java.io.File cacheDir;

    public ImagePipelineConfig(Builder builder) {
        this.context = builder.context;
        // When no directory was set on the builder, the cache goes into an image_cache folder
        // under the context's cache directory.
        this.cacheDir = builder.cacheDir != null ? builder.cacheDir : new java.io.File(builder.context.getCacheDir(), "image_cache");
    }

    public Context getContext() {
        return context;
    }

    public java.io.File getCacheDir() {
        return cacheDir;
    }

    public static class Builder {
        final Context context;
        java.io.File cacheDir;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCacheDir(java.io.File dir) {
            this.cacheDir = dir;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
