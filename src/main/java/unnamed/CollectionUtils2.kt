package unnamed

import android.content.res.Resources

/** Small helpers: list builders and dp conversion. */
object CollectionUtils2 {
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    /** [dp] density-independent pixels in pixels of the screen, rounded. */
    @JvmStatic
    fun dp(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
