package unnamed

import android.animation.ValueAnimator
import android.view.View

// Create an animator listener
    class ItemBackgroundAnimator(val itemView: View) : ValueAnimator.AnimatorUpdateListener {
        /**
         * This cast assumes the animator yields Int color values. Any other value type throws
         * ClassCastException.
         */
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            // Set the background color to the current color of the animation
            itemView.setBackgroundColor(valueAnimator.animatedValue as Int)
        }
    }
