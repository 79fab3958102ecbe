/*
 * On cancel, a resumed continuation's delegate may absorb the exception through tryCancel;
 * otherwise the continuation resumes with it and is disposed if still not resumed.
 */
package unnamed

class CancellableResumeHandler(
    val continuation: Job<*>
) : AbstractBinder() {
    override fun handleCancel(e: Throwable?) {
        val exception = continuation.getExceptionFor(job)
        if (continuation.isResumed && (continuation.delegate as ResumeDelegate).tryCancel(exception)) return
        continuation.resumeWithException(exception)
        if (!continuation.isResumed) continuation.dispose()
    }
}
