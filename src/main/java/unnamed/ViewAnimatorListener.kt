/*
 * Tracks an animation of a floating window's view: at start the view becomes visible and the
 * config is marked as animating, and at end the flag is cleared.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.WindowManager

class ViewAnimatorListener(val owner: FloatWindow, val view: View) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: android.animation.Animator) {
        view.visibility = View.VISIBLE
        owner.config.isAnimating = true
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        val helper = owner.config
        helper.isAnimating = false
        if (!helper.isFocusable) {
            // For a non-focusable window the flags are set to NOT_TOUCH_MODAL and NOT_FOCUSABLE,
            // replacing all others, so touches outside reach windows behind once applied and the
            // window takes no key focus.
            owner.getLayoutParams().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
    }

    override fun onAnimationRepeat(animation: android.animation.Animator) {
    }

}
