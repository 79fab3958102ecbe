/*
 * Calls updateVisibility(false) on the float window once an animation ends; the start, repeat and
 * cancel callbacks do nothing.
 */
package unnamed

import android.animation.Animator

class VisibilityAnimatorListener(val target: FloatWindow) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        target.updateVisibility(false)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
