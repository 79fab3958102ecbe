package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits for what a screen does on the main looper and the backend's thread: lets 20 ms pass on the looper between checks. */
fun waitUntil(what: String, cond: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
