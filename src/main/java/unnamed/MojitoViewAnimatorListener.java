/*
 * Forwards the end of an animation to the MojitoView's animationEndListener, which is read only
 * when the animation ends; if none is set, nothing happens.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.briberex.mimolite.gallery.MojitoView;

public final class MojitoViewAnimatorListener extends AnimatorListenerAdapter {

    public final MojitoView view;

    public MojitoViewAnimatorListener(MojitoView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimationEndListener listener = this.view.animationEndListener;
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }
}
