/*
 * Copies each animation frame's value into the viewfinder's scanLineY, which is how a
 * ValueAnimator sets where the scan line is drawn.
 */
package unnamed;

import android.animation.ValueAnimator;
import com.briberex.mimolite.zxing.view.ViewfinderView;

/** Moves the viewfinder's scan line to the animator's current row. */
public final class ScanLineAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ViewfinderView view;

    public ScanLineAnimatorListener(ViewfinderView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects an integer animator; a float one would throw ClassCastException.
        view.scanLineY = (Integer) animation.getAnimatedValue();
    }
}
