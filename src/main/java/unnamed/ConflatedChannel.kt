/*
 * Implements a channel that buffers at most one element: a send either hands the element to a
 * waiting receiver or overwrites the single slot, and a receive takes the slot and empties it. One
 * lock guards the slot and the receiver queue, and replaced or discarded elements go to the
 * undelivered-element hook.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.Closed
import kotlinx.coroutines.channels.EMPTY
import kotlinx.coroutines.channels.OFFER_SUCCESS
import kotlinx.coroutines.channels.POLL_FAILED
import kotlinx.coroutines.channels.Receive
import kotlinx.coroutines.channels.ReceiveOrClosed
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.selects.ALREADY_SELECTED
import kotlinx.coroutines.selects.SelectInstance

internal class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    /**
     * The buffer never counts as full, so senders never suspend; a newer element replaces the
     * older one.
     */
    override val isBufferAlwaysFull: Boolean get() = false
    override val isBufferFull: Boolean get() = false

    private val lock = ReentrantLock()
    /**
     * EMPTY marks a free slot; any other value is the one pending element.
     */
    private var value: Any? = EMPTY

    override fun pollInternal(): Any? {
        lock.withLock {
            val value = value
            // With nothing buffered, a closed channel returns its Closed token; otherwise
            // POLL_FAILED tells the caller nothing was taken.
            if (value === EMPTY) return closedForSend ?: POLL_FAILED
            this.value = EMPTY
            return value
        }
    }

    override fun pollSelectInternal(select: SelectInstance<*>): Any? {
        lock.withLock {
            val value = value
            if (value === EMPTY) return closedForSend ?: POLL_FAILED
            // The slot is cleared only after the select wins, so a lost select leaves the element
            // in place.
            if (!select.trySelect()) {
                return ALREADY_SELECTED
            }
            this.value = EMPTY
            return value
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun offerInternal(element: E): Any {
        var result: ReceiveOrClosed<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            // Receivers are looked for only when the slot is empty; one that returns a null token
            // is taken off the queue and the next one is tried.
            if (value === EMPTY) {
                loop@ while (true) {
                    val receive = takeFirstReceiveOrPeekClosed()
                    when {
                        receive == null -> break@loop
                        receive is Closed<*> -> return receive
                        else -> {
                            val token = receive.tryResumeReceive(element, null)
                            if (token != null) {
                                result = receive
                                break@loop
                            }
                        }
                    }
                }
            }
            if (result == null) {
                val old = value
                // The hook runs before the store, but its exception is thrown after it, so the
                // swap still happens: sending 1 then 2 with no receiver passes 1 to the hook and
                // leaves 2.
                val undeliveredElementException = old.let { // undeliveredElement hook called under lock
                    if (it !== EMPTY) onUndeliveredElement?.callUndeliveredElementCatchingException(it as E) else null
                }
                value = element
                undeliveredElementException?.let { throw it }
                return OFFER_SUCCESS
            }
        }
        // The receiver was claimed under the lock; its resumption finishes after the lock is
        // released.
        result!!.completeResumeReceive(element)
        return result!!.offerResult
    }

    override fun enqueueReceiver(receive: Receive<E>): Boolean =
        lock.withLock { super.enqueueReceiver(receive) }

    override val isBufferEmpty: Boolean get() = lock.withLock { value === EMPTY }
    override val isBufferAlwaysEmpty: Boolean get() = false

    @Suppress("UNCHECKED_CAST")
    override fun onCancelIdempotent(wasClosed: Boolean) {
        // clear buffer first
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            val value = value
            if (value !== EMPTY) {
                // The pending element goes to the hook, and its exception is held until the base
                // cancellation completes.
                undeliveredElementException = onUndeliveredElement?.callUndeliveredElementCatchingException(value as E)
            }
            this.value = EMPTY
        }
        super.onCancelIdempotent(wasClosed)
        // finally rethrow what the undelivered element hook raised, if anything
        undeliveredElementException?.let { throw it }
    }

    override val bufferDebugString: String get() = lock.withLock { "(value=$value)" }
}
