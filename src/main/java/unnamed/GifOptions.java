package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide GIF decode options. Each key string names its option, so keep them unchanged.
 */
public final class GifOptions {
    public static final Option<DecodeFormat> decodeFormat = Option.create(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option<Boolean> disableAnimation = Option.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
