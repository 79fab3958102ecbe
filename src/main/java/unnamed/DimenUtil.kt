package unnamed

import android.content.res.Resources

/** Density-independent sizes in screen pixels. */
object DimenUtil {
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun floatDpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
