/*
 * Lets a child failure that is a ChildCancelledException count as handled without cancelling this
 * continuation, while any other child exception cancels it with that cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChildCancelTolerantChannel<T>(continuation: Continuation<T>,context: CoroutineContext) : CancellableContinuation<T>(continuation, context) {
    override fun handleChildException(e: Throwable): Boolean {
        if (e is ChildCancelledException) {
            return true
        }
        return cancelWithCause(e)
    }

}
