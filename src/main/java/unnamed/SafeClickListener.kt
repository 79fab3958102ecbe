package unnamed

import android.os.SystemClock
import android.view.View

/** A click listener that lets through one click in [intervalMs]; quick repeats are dropped. */
abstract class SafeClickListener(private val intervalMs: Long = 500L) : View.OnClickListener {
    private var lastClickAt = 0L

    abstract fun onSafeClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        onSafeClick(v)
    }
}
