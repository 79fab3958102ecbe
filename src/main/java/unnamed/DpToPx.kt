package unnamed

import android.content.res.Resources

/** [dp] density-independent pixels in pixels of the current display, as a float. */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/** This many dp in whole pixels of the current display (rounded). */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in whole pixels of the current display, as a property (`100.dp`). */
val Int.dp: Int get() = dpToPx()

/** This many dp in pixels of the current display, as a float (`1.5f.dpToPxF()`). */
fun Float.dpToPxF(): Float = DimenUtil.dpToPxF(this)
