package unnamed

import android.view.View

/** Sets a click action on the view, dropping repeated taps within 500 ms. */
fun View.onClick(block: (View) -> Unit) {
    setDebouncedClickListener { block(it) }
}
