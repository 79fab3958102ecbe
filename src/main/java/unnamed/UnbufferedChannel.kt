/*
 * Extends AbstractChannel with an offer path that parks the element in the channel queue, plus
 * cleanup for sends left behind. offerInternal runs the base offer; on the retry sentinel it
 * either appends an ElementSend at the queue tail or deals with a receive already sitting there. A
 * releases the leftover sends against a Closed node.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

class UnbufferedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    override fun i(): Boolean = false

    override fun j(): Boolean = false

    override fun s(): Boolean = true

    override fun t(): Boolean = true

    override fun offerInternal(element: E): Any {
        // Queues the element unless a receiver is waiting; a waiting receiver triggers another offer attempt
        var result: Any
        while (true) {
            result = super.offerInternal(element)
            if (result === ChannelSentinels.failed) return ChannelSentinels.failed
            if (result !== ChannelSentinels.retry) break
            val send = ElementSend(element)
            var receiveOperation: ReceiveOperation<*>?
            while (true) {
                val node: LockFreeLinkedListNode = queue.prevNode
                if (node is ReceiveOperation<*>) {
                    receiveOperation = node
                    break
                }
                // addNext succeeds only if the tail still links to queue; after a concurrent
                // change, the loop re-reads prevNode and tries again.
                if (node.addNext(send, queue)) {
                    receiveOperation = null
                    break
                }
            }
            // The element is now queued as an ElementSend, yet the caller still receives the
            // failed sentinel.
            if (receiveOperation == null) return ChannelSentinels.failed
            // A Closed tail is returned to the caller; any other receive makes the outer loop
            // retry the base offer.
            if (receiveOperation is Closed<*>) return receiveOperation
        }
        // Only a Closed node may end the loop here; any other value makes error() throw
        // IllegalStateException.
        if (result !is Closed<*>) error("Invalid offerInternal result $result")
        return result
    }

    /**
     * list is null, one PendingSend, or an ArrayList of them, visited from last to first.
     */
    override fun A(list: Any?, closed: Closed<*>?) {
        var e: UndeliveredElementException? = null
        if (list != null) {
            val handler = onUndeliveredElement
            if (list is ArrayList<*>) {
                var i = list.size - 1
                while (i >= 0) {
                    val offers = list[i] as PendingSend
                    if (offers is ElementSend<*>) {
                        // The handler runs once per queued element, and each returned exception is
                        // kept in e and passed into the next call.
                        e = if (handler != null) {
                            @Suppress("UNCHECKED_CAST")
                            callUndeliveredElementCatchingException(
                                handler,
                                offers.element as E,
                                e
                            )
                        } else {
                            null
                        }
                    } else {
                        offers.resumeSendClosed(closed)
                    }
                    i--
                }
            } else {
                val offers = list as PendingSend
                if (offers is ElementSend<*>) {
                    if (handler != null) {
                        @Suppress("UNCHECKED_CAST")
                        e = callUndeliveredElementCatchingException(
                            handler,
                            offers.element as E,
                            null
                        )
                    }
                } else {
                    offers.resumeSendClosed(closed)
                }
            }
        }
        // Handler failures surface only after every pending send has been processed.
        e?.let { throw it }
    }
}
