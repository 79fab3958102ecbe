/*
 * One-shot attach listener for a LottieAnimationView: on attach it rewinds to progress zero and
 * plays, and on attach or detach it unregisters itself.
 */
package unnamed

import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LottieResetAttachListener : View.OnAttachStateChangeListener {
    /**
     * The cast throws ClassCastException if the listener is added to any other view type.
     */
    override fun onViewAttachedToWindow(view: View) {
        (view as LottieAnimationView).apply {
            progress = 0f
            playAnimation()
            removeOnAttachStateChangeListener(this@LottieResetAttachListener)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        (view as LottieAnimationView).removeOnAttachStateChangeListener(this)
    }
}
