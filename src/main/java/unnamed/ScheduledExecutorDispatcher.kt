/*
 * Runs coroutine work on a given Executor. dispatch hands runnables to it, and both
 * delayed-scheduling methods use it directly when it is a ScheduledExecutorService. When the
 * executor rejects a task, the Job in the context is cancelled with a CancellationException whose
 * cause is the rejection, and the work goes to a fallback. When the executor is not a scheduler,
 * the delay goes to the fallback call at the end of the method without any cancellation. Two
 * dispatchers are equal exactly when they wrap the same executor instance.
 */
package unnamed

import kotlinx.coroutines.e
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class ScheduledExecutorDispatcher(
    val executor: Executor
) : e(), DelayedScheduler {

    init {
        // Reflectively configures a scheduled thread pool; any failure is ignored
        try {
            val threadPool = executor as? ScheduledThreadPoolExecutor
            if (threadPool != null) {
                // The ?. skips the call when the reflected method is null, and any throwable is
                // swallowed, so construction never fails here.
                ExecutorReflection.removeOnCancelMethod?.invoke(threadPool, true)
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun scheduleResume(timeMillis: Long, continuation: Continuation2) {
        val service = executor as? ScheduledExecutorService
        var future: ScheduledFuture<*>? = null
        if (service != null) {
            try {
                future = service.schedule(ActionTask(this, continuation), timeMillis, TimeUnit.MILLISECONDS)
            } catch (rejected: RejectedExecutionException) {
                val cancellation = CancellationException("The task was rejected")
                cancellation.initCause(rejected)
                // Cancelling the Job does not return early: future stays null, so the continuation
                // still reaches the fallback below.
                continuation.continuationContext[kotlinx.coroutines.Job]?.cancel(cancellation)
            }
        }
        // If everything went fine and a scheduled future was returned
        if (future != null) {
            // The future is handed to the continuation's cancellation hook through
            // FutureCancellationHandler.
            continuation.invokeOnCancellation(FutureCancellationHandler(future))
            return
        }
        // the executor is not a scheduler or it rejected the execution, proceed with the default delay
        kotlinx.coroutines.c.g.b(timeMillis, continuation)
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun scheduleDelayed(timeMillis: Long, runnable: Runnable, coroutineContext: CoroutineContext): kotlinx.coroutines.DisposableHandle {
        val service = executor as? ScheduledExecutorService
        var future: ScheduledFuture<*>? = null
        if (service != null) {
            try {
                future = service.schedule(runnable, timeMillis, TimeUnit.MILLISECONDS)
            } catch (rejected: RejectedExecutionException) {
                val cancellation = CancellationException("The task was rejected")
                cancellation.initCause(rejected)
                coroutineContext[kotlinx.coroutines.Job]?.cancel(cancellation)
            }
        }
        // If everything went fine and a scheduled future was returned
        return if (future != null) {
            // The returned handle wraps the future, which gives the caller a way to dispose of the
            // scheduled runnable.
            DisposableFutureHandle(future)
        } else {
            // the executor is not a scheduler or it rejected the execution, proceed with the default delay
            kotlinx.coroutines.c.g.d(timeMillis, runnable, coroutineContext)
        }
    }

    override fun dispatch(context: CoroutineContext, runnable: Runnable) {
        try {
            executor.execute(runnable)
        } catch (rejected: RejectedExecutionException) {
            val cancellation = CancellationException("The task was rejected")
            cancellation.initCause(rejected)
            context[kotlinx.coroutines.Job]?.cancel(cancellation)

            // Even after its Job is cancelled, the runnable is still handed to
            // CoroutineConfig.DefaultScope rather than dropped.
            CoroutineConfig.DefaultScope.dispatch(context, runnable)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ScheduledExecutorDispatcher && other.executor === executor

    /**
     * Uses the executor's identity hash, matching equals, which compares executors by reference.
     */
    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()
}
