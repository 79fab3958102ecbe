/*
 * Runs a coroutine that is also a channel. Every channel operation is forwarded to the delegate,
 * and cancelling the coroutine also cancels the delegate. cancel does nothing once the coroutine
 * is already cancelled, and it supplies a JobCancellationException when no cause is given.
 * cancelInternal then cancels the delegate before cancelling the coroutine itself.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.AbstractChannel

open class ChannelWrapper<E>(context: CoroutineContext, delegate: AbstractChannel<E>) : AbstractCoroutine<Unit>(context, true),
    SendReceiveChannel<E> {

    /**
     * The AbstractChannel argument is stored under the channel interface type, and every
     * forwarding member below calls through this field.
     */
    val delegate: SendReceiveChannel<E> = delegate

    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    /**
     * Each path that cancels the coroutine through this override cancels the delegate channel
     * first, so the two cannot drift apart.
     */
    final override fun cancelInternal(cause: CancellationException?) {
        delegate.cancel(cause)
        super.cancelCoroutine(cause)
    }

    final override fun invokeOnClose(handler: (Throwable?) -> Unit) = delegate.invokeOnClose(handler)
    final override suspend fun receiveCatching() = delegate.receiveCatching()
    final override fun iterator() = delegate.iterator()
    final override suspend fun receive() = delegate.receive()
    final override val isEmpty: Boolean get() = delegate.isEmpty
    final override fun trySend(element: E) = delegate.trySend(element)
    final override val onReceive: SelectClause1<E> get() = delegate.onReceive
    final override val onReceiveCatching: SelectClause1<ChannelResult<E>> get() = delegate.onReceiveCatching
    final override fun offer(element: E) = delegate.offer(element)
    final override fun tryReceive() = delegate.tryReceive()
    final override suspend fun send(element: E) = delegate.send(element)

    /**
     * close only closes the delegate channel and leaves the coroutine running, unlike cancel.
     */
    final override fun close(cause: Throwable?) = delegate.close(cause)
}
