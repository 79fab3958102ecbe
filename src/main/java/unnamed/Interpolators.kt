/*
 * One accelerate-decelerate interpolator, exposed to Java callers as a static field through
 * JvmField.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.TimeInterpolator

/** Shared animation interpolators. */
object Interpolators {
    @JvmField
    val DEFAULT: TimeInterpolator = AccelerateDecelerateInterpolator()
}
