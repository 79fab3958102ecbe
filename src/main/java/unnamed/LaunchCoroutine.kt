/*
 * A coroutine that builds its body from block at construction, unintercepted, with itself as both
 * receiver and completion. The body only starts when runBody is called.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class LaunchCoroutine<T>(
    context: CoroutineContext,
    block: Function2<ScopeOwner, Continuation<T>, Any?>
) : BaseCoroutine<T>(context, false) {
    val continuation: Continuation<Unit>

    init {
        continuation = block.createUninterceptedCoroutine(this, this)
    }

    override fun runBody() {
        try {
            continuation.intercepted()
                .resumeCancellable(Result.success(Unit), null)
        } catch (e: Throwable) {
            // A failure while starting is recorded as this coroutine's result and also rethrown to
            // the caller.
            resumeWith(Result.failure(e))
            throw e
        }
    }
}
