package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCompleteListener<TResult>(
    continuation: Continuation2
) : OnCompleteListener<TResult> {
    val continuation: CancellableContinuation2<Any?> = continuation

    override fun onComplete(task: Task<TResult>) {
        val e: Throwable? = task.exception
        // The exception is checked first, so a failed task never resumes with a result;
        // cancellation passes no cause.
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
