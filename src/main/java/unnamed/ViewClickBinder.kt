package unnamed

import android.view.View

/** Binds one click listener to several views, dropping repeated taps within 500 ms. */
object ViewClickBinder {
    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, vararg views: View) {
        views.forEach { it.setDebouncedClickListener(listener) }
    }

    @JvmStatic
    fun bind(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)
}
