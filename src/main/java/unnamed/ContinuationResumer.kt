/*
 * When the node fires, it resumes the continuation from the job's current state. An exceptional
 * state resumes with failure and its cause; any other state resumes with success and the unboxed
 * value. The cause argument goes unused.
 */
package unnamed

import kotlin.Result

class ContinuationResumer<T>(val continuation: Job<T>) : JobNode() {
    override fun handleCancel(cause: Throwable?) {
        val state: Any? = job.getCurrentState()
        if (state is ExceptionalState) {
            continuation.resumeWith(Result.failure(state.cause))
        } else {
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(JobStateUtils.unboxState(state) as T))
        }
    }

    override fun invoke(cause: Throwable?) {
        handleCancel(cause)
    }
}
