/*
 * Base class for handlers that are both nodes of a lock-free linked list and functions called with
 * an optional Throwable cause.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class ThrowableHandlerNode : LockFreeLinkedListNode(), (Throwable?) -> Unit {
    abstract override fun invoke(cause: Throwable?)
}
