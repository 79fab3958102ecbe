package unnamed

import android.view.View

/** Hides the view and takes it out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view when [show], else takes it out of the layout. */
fun View.visibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
