/*
 * Animator listener that, when an animation ends, clears the behavior's restoring flag, re-lays
 * out its zone list and resets the detail background to its base height.
 */
package unnamed

import android.animation.Animator
import com.briberex.mimolite.club.ui.OverScrollViewBehavior

class OverScrollAnimatorListener(val behavior: OverScrollViewBehavior) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        behavior.isRestoring = false
        behavior.zoneRecyclerView?.run {
            requestLayout()
        }
        val params = behavior.detailBgView?.layoutParams
        if (params != null) {
            params.height = behavior.detailBgBaseHeight
        }

        // The params are reassigned and layout is requested so the new height takes effect; with
        // no detail view, both calls are skipped.
        behavior.detailBgView?.layoutParams = params
        behavior.detailBgView?.requestLayout()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
