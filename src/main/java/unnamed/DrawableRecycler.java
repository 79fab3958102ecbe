/*
 * Holds an ImageViewOwner, a RequestConfig, the current pending request and a cancelled flag. It
 * also supplies a static helper that walks a drawable that is being replaced. The helper recurses
 * into every layer of a LayerDrawable. For each leaf drawable it may hand the bound request the
 * BE_REPLACED_ON_SET_DRAWABLE cause, and it either marks a RefDrawable as replaced or recycles a
 * RecyclableDrawable. The helper reports whether any leaf was a TrackedDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.mikaelzero.mojito.view.sketch.core.request.CancelCause;

/**
 * 回收和终止不使用的drawable
 */
public final class DrawableRecycler extends BigIntUtil {

    @NonNull
    public final RequestConfig callbacks = new RequestConfig();
    @NonNull
    public final ImageViewOwner owner;
    @Nullable
    public PendingDisplay request;
    public boolean cancelled;

    public DrawableRecycler(@NonNull ImageViewOwner owner) {
        this.owner = owner;
    }

    /**
     * 取消drawable相应的请求，并回收bitmap
     *
     * @return drawable（或其中某一层）是否为 {@link TrackedDrawable}
     */
    public static boolean cancelOrRecycleDrawable(@NonNull String logName, @Nullable Drawable lastDrawable, boolean onlyCancel) {
        // A null drawable has nothing to release and counts as not tracked.
        if (lastDrawable == null) {
            return false;
        }

        boolean supportGif = false;
        if (lastDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) lastDrawable;
            // 取消一份drawable对应的多个request;
            // 只有将supportGif初始化成false，才能判断出多个request中假如有一个supportGif变为true，那么这里supportGif就是true
            int number = layerDrawable.getNumberOfLayers();
            for (int w = 0; w < number; w++) {
                // The non-short-circuit | makes sure every layer is processed even after an
                // earlier layer has returned true.
                supportGif = supportGif | cancelOrRecycleDrawable(logName, layerDrawable.getDrawable(w), onlyCancel);
            }
        } else {
            // When onlyCancel is true the bound request is left alone and RecyclableDrawables are
            // not recycled; RefDrawables are still marked, and the flag is passed on to them.
            if (!onlyCancel) {
                if (lastDrawable instanceof RequestBoundDrawable) {
                    // The bound request may be absent, so it is checked for null before use.
                    net.mikaelzero.mojito.view.sketch.core.request.b displayRequest = ((RequestBoundDrawable) lastDrawable).requestRef.get();
                    if (displayRequest != null && !displayRequest.m()) {
                        if (!displayRequest.m()) {
                            displayRequest.j(CancelCause.BE_REPLACED_ON_SET_DRAWABLE);
                        }
                    }
                }
            }

            if (lastDrawable instanceof RefDrawable) {
                ((RefDrawable) lastDrawable).markReplaced(logName, onlyCancel);
            } else if (lastDrawable instanceof RecyclableDrawable) {
                RecyclableDrawable animatableDrawable = (RecyclableDrawable) lastDrawable;
                if (!onlyCancel) {
                    animatableDrawable.recycle();
                }
            }

            // This test runs separately from the branches above, so a drawable that is also a
            // RefDrawable or RecyclableDrawable still counts as tracked.
            if (lastDrawable instanceof TrackedDrawable) {
                supportGif = true;
            }
        }
        return supportGif;
    }
}
