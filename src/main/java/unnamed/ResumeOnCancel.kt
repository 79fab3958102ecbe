/*
 * A job completion handler that resumes the held continuation with Unit, whatever the cause is,
 * null included.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeOnCancel(
    val continuation: Continuation<Unit>
) : JobNode() {

    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
