package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs tasks on the main thread (for Play services task listeners that touch the UI). */
object MainExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmField
    val executor: Executor = Executor { task -> handler.post(task) }
}
