package unnamed

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect

/** Measurement helpers for the chart. */
object ChartUtils {
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** The height of [text] drawn with [paint]. */
    @JvmStatic
    fun calcTextHeight(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }
}
