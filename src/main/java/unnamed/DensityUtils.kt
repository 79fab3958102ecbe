package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to pixel conversion on the system display metrics. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
}
