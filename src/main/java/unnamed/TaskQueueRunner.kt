/*
 * A Runnable to be posted on the main-looper handler. When run, it invokes at most one queued
 * task, clears the queue, resets scheduled and records the run time.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.briberex.mimolite.common.util.ThreadUtil

class TaskQueueRunner : Runnable {

    val tasks = ArrayList<() -> Unit>()
    var lastRunTime = 0L
    val handler = Handler(Looper.getMainLooper())
    var scheduled = false

    override fun run() {
        ThreadUtil.checkThread(true)
        // Only the most recently queued task runs; the others are dropped.
        tasks.lastOrNull()?.invoke()
        tasks.clear()
        scheduled = false
        // elapsedRealtime is monotonic, so lastRunTime is unaffected by wall-clock changes.
        lastRunTime = SystemClock.elapsedRealtime()
    }
}
