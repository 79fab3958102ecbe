/*
 * Converts dp to pixels with the system display metrics, either as an exact float or rounded to
 * whole pixels.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

/** dp to pixels with the current display density. */
object DimenUtil {

    @JvmStatic
    fun dpToPxF(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 1.5
     * dp at density 2.75 gives 4.125, which becomes 4.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dpToPxF(dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
}
