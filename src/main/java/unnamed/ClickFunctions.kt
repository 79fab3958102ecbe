package unnamed

import android.view.View

/** Binds [listener] to each of [views], dropping repeated taps within 500 ms. */
fun click(listener: View.OnClickListener, vararg views: View) {
    views.forEach { it.setDebouncedClickListener(listener) }
}
