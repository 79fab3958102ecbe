/*
 * Abstract lock-free list node for a waiting sender. Its result is always NO_RESULT, and
 * subclasses define how to resume when the channel is closed.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class SendWaiterNode<in E> : LockFreeLinkedListNode(), ReceiveOperation<E> {
    abstract fun resumeWithClosed(closed: Closed<*>)
    /**
     * The default of null means no handler is attached for this element.
     */
    open fun createCancelHandler(element: E): ((Throwable) -> Unit)? = null
    final override val result: Any get() = NO_RESULT
}
