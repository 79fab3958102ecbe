/*
 * Image request listener whose six callbacks all do nothing. onFinalImageSet and onSubmit can be
 * overridden, while the other four are final.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public class NoOpControllerListener<INFO> implements ImageRequestListener<INFO> {
    /**
     * A shared raw-typed instance for callers that need a listener but ignore every event.
     */
    public static final NoOpControllerListener EMPTY = new NoOpControllerListener();

    @Override
    public void onFinalImageSet(String str, INFO info, Animatable animatable) {
    }

    @Override
    public final void onFailure(String str, Throwable throwable) {
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable throwable) {
    }

    @Override
    public final void onIntermediateImageSet(String str, INFO info) {
    }

    @Override
    public final void onRelease(String str) {
    }

    @Override
    public void onSubmit(String str, Object obj) {
    }
}
