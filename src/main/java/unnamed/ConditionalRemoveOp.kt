/*
 * Checks by identity whether the queue's state is still the expected object, answering null if so
 * and the CONDITION_FALSE marker otherwise.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class ConditionalRemoveOp(
    node: LockFreeLinkedListNode,
    val queue: EventQueue,
    val expected: Any?
) : LockFreeLinkedListNode.b(node) {
    override fun i(affected: Any?): Any? = if (queue.state === expected) null else SerialDescriptorFactory.CONDITION_FALSE
}
