/*
 * Lock-free list node whose subclasses supply resume, result, completion and prepare logic;
 * onRemoved does nothing by default.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class ResumableNode : LockFreeLinkedListNode() {
    abstract fun resumeWith(result: NodeResult<*>)

    abstract val result: Any

    abstract fun complete()

    abstract fun prepare(owner: LockFreeLinkedListNode.c): PrepareToken?

    open fun onRemoved() {}
}
