package unnamed

import android.os.SystemClock
import android.view.View

/** Passes a click on unless the previous one came less than [intervalMs] before. */
class DebouncedClickListener(private val listener: View.OnClickListener, private val intervalMs: Long) :
    View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        listener.onClick(v)
    }
}
