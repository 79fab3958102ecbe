/*
 * Declares a job that owns a continuation, with completion and cancellation state, an attachable
 * disposable handle, a way to resume with a result, a value, and cancellation with a cause.
 */
package unnamed

import kotlin.coroutines.Continuation

interface SuspendableJob<R> {
    val continuation: Continuation<R>
    val isCompleted: Boolean
    val isCancelled: Boolean
    fun attachHandle(handle: kotlinx.coroutines.DisposableHandle?)
    fun resumeWith(result: ValueAccessor): Any?
    val value: Any?
    fun cancel(cause: Throwable)
}
