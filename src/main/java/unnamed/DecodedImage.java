/*
 * Holds the outcome of one image request, either a bitmap or a placeholder drawable, tagged with
 * the task's options key and its source.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.mikaelzero.mojito.view.sketch.core.request.ImageFrom;

public final class DecodedImage {

    @NonNull
    public final ImageFrom from;
    @NonNull
    public final RequestKey2 requestKey;
    /**
     * Only the bitmap constructor sets this; built from a drawable it stays null, so callers check
     * which of the two is present.
     */
    @Nullable
    public Bitmap bitmap;
    @Nullable
    public PlaceholderDrawable drawable;


    public DecodedImage(@NonNull Bitmap bitmap, @NonNull ImageTask task) {
        this.bitmap = bitmap;
        this.requestKey = task.getOptions();
        this.from = task.getFrom();
    }

    public DecodedImage(@NonNull PlaceholderDrawable drawable, @NonNull ImageTask task) {
        this.drawable = drawable;
        this.requestKey = task.getOptions();
        this.from = task.getFrom();
    }
}
