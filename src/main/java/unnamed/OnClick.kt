package unnamed

import android.view.View

/** Sets a click action on the view, dropping repeated taps within 500 ms. */
fun View.onClick(block: (View) -> Unit) {
    setDebouncedClickListener { block(it) }
}

/** Sets the same click action on each of the views. */
fun onClick(block: (View) -> Unit, vararg views: View) {
    views.forEach { it.onClick(block) }
}
