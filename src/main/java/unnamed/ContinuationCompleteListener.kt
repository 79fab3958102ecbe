/*
 * Bridges a Play services Task to a suspended coroutine. When the task completes, the continuation
 * is resumed with the task's exception, cancelled, or resumed with the task's result.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCompleteListener<TResult>(
    continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {
    val continuation: CancellableContinuation<TResult> = continuation

    override fun onComplete(task: Task<TResult>) {
        // An exception is checked before the cancelled flag, so a task that has one always resumes
        // with it. cancel(null) cancels the continuation with no cause.
        val e: Throwable? = task.exception
        when {
            e != null -> {
                continuation.resumeWithException(e)
            }

            task.isCanceled -> {
                continuation.cancel(null)
            }

            else -> {
                continuation.resume(task.result)
            }
        }
    }
}
