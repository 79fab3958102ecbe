package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Run at process exit: shuts the executor down, waits one [unit] for running tasks, then stops the rest.
 */
class ExecutorShutdownHook(private val executor: ExecutorService, private val unit: TimeUnit) : Runnable {
    override fun run() {
        try {
            executor.shutdown()
            if (!executor.awaitTermination(1, unit)) executor.shutdownNow()
        } catch (e: InterruptedException) {
            executor.shutdownNow()
        }
    }
}
