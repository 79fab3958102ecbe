package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits up to 30 s for what a screen does on the main looper and the backend's thread: lets 20 ms pass on the looper between checks. */
fun waitUntil(what: String, cond: () -> Boolean) {
    val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
    while (System.nanoTime() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
