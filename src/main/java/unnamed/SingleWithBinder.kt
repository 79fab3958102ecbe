package unnamed

import android.view.View

/** Binds [action] to each of [views] as a single-tap click: repeated taps within 500 ms are dropped. */
fun singleWithBinder(action: (View) -> Unit, vararg views: View) {
    click(View.OnClickListener { action(it) }, *views)
}
