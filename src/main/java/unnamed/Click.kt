package unnamed

import android.view.View

/** Sets a click listener that drops repeated taps within 500 ms. */
infix fun View.click(listener: View.OnClickListener) {
    setDebouncedClickListener(listener)
}
