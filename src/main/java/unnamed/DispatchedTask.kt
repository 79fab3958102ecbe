/*
 * Task that resumes a dispatched continuation with a stored state. run installs the continuation's
 * thread context and takes the state through takeState. It then resumes with a value, an exception
 * or a cancellation, restores the context and calls afterTask on the task context. Subclasses
 * supply delegate and takeState, and they can override how a state maps to an exception or a
 * value. Any throwable that escapes this machinery, or comes from afterTask, is wrapped in
 * CoroutinesInternalError and sent to the coroutine exception handler.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

abstract class DispatchedTask<T>(
    @JvmField
    var resumeMode: Int
) : SchedulerTask() {
    abstract val delegate: ResumableContinuation<T>

    abstract fun takeState(): Any?

    open fun cancelResult(state: Any?, cause: CancellationException) {}

    open fun getExceptionOrNull(state: Any?): Throwable? = (state as? CompletionState)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.value
            val context = continuation.context
            val oldValue = updateThreadContext(context, countOrElement)
            // An undispatched completion is looked up only when thread context elements were
            // actually installed. It later decides whether the context is restored here.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(continuation, context, oldValue) else null
            try {
                val state = takeState()
                val exception = getExceptionOrNull(state)
                // Only the cancellable resume modes (1 and 2) look at the job
                val job = if (exception == null && (resumeMode == 1 ||
                                resumeMode == 2)
                ) continuation.context[CoroutineJob.Key] else null
                // A cancelled job takes priority over a successful state. cancelResult lets the
                // subclass release the state, then the continuation fails with the job's
                // cancellation exception.
                if (job != null && !job.isActive()) {
                    val cause = job.getCancellationException()
                    cancelResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                    }
                }
            } finally {
                // The previous thread context is restored here unless an undispatched completion
                // still owns it, which is when clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even after a failure. Its own exception is captured rather than
            // thrown, so both failures can be reported together.
            val result = kotlin.runCatching {
                taskContext.afterTask()
            }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both steps failed, the afterTask exception is attached to the first one as
        // suppressed, so a single cause carries both.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressedSafely(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        CoroutineBuilders.handleCoroutineException(delegate.context, reason)
    }
}
