/*
 * Wraps a scheduled future so that disposing the handle cancels the future.
 */
package unnamed

import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

/**
 * Makes a [Future] a [kotlinx.coroutines.DisposableHandle].
 */
internal class DisposableFutureHandle(future: ScheduledFuture<*>) : kotlinx.coroutines.DisposableHandle {
    private val future: Future<*> = future

    override fun dispose() {
        // Passing false lets a run that has already started finish; only runs that have not
        // started are dropped.
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
