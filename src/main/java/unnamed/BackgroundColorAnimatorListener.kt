/*
 * Sets a fixed background color on the view once the animator it listens to finishes.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BackgroundColorAnimatorListener(private val view: View, private val color: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setBackgroundColor(color)
    }
}
