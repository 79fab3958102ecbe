package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Throttles in-app notifications on the main thread: blocks run at least [intervalMs] apart,
 * and of the blocks arriving meanwhile only the latest runs.
 */
class InAppNotificationQueue(private val intervalMs: Long = 1_000L) {

    private val handler = Handler(Looper.getMainLooper())
    private var lastRun = 0L
    private var pending: (() -> Unit)? = null

    fun show(block: () -> Unit) {
        handler.post {
            val now = SystemClock.uptimeMillis()
            val wait = lastRun + intervalMs - now
            if (wait <= 0 && pending == null) {
                lastRun = now
                block()
            } else {
                val scheduled = pending != null
                pending = block
                if (!scheduled) handler.postDelayed({
                    lastRun = SystemClock.uptimeMillis()
                    pending?.invoke()
                    pending = null
                }, wait.coerceAtLeast(0L))
            }
        }
    }
}
