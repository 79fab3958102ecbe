package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Sets a click listener that drops repeated taps within 500 ms. */
fun View.click(listener: View.OnClickListener) {
    setDebouncedClickListener(listener)
}

/** A click that the view answers with a short press-in bounce; repeated taps within 500 ms are dropped. */
@SuppressLint("ClickableViewAccessibility")
fun View.setBounceClickListener(block: (View) -> Unit) {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }
        false
    }
    setDebouncedClickListener { block(it) }
}
