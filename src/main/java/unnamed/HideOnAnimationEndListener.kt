/*
 * Sets the given frame layout to GONE when the animation it listens to ends, so the view no longer
 * takes layout space.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

class HideOnAnimationEndListener(private val view: FrameLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
