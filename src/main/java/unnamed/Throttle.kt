package unnamed

import android.os.SystemClock

/** Runs a block at most once per [intervalMs]; calls in between are dropped. */
class Throttle(private val intervalMs: Long = 1000L) {
    private var lastRun = 0L

    @Synchronized
    fun throttle(block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun != 0L && now - lastRun < intervalMs) return
        lastRun = now
        block()
    }
}
