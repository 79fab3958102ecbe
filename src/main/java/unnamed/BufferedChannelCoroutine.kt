/*
 * Coroutine that is also its own producer scope and closes the wrapped channel when it ends.
 * Normal completion closes it with no cause, and cancellation closes it with the cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.AbstractChannel

/**
 * Coroutine that closes its channel when it completes or is cancelled.
 */
class BufferedChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: AbstractChannel<E>
) : ChannelBackedCoroutine(parentContext, channel), ChannelProducerScope<E> {
    override fun getChannel(): BufferedChannelCoroutine<E> = this

    override fun isActive() = super.isActive()

    override fun onCancelled(closed: Boolean, cause: Throwable) {
        // close returns false when the channel is already closed. In that case, unless the
        // cancellation was already handled, the cause goes to the coroutine exception handler so
        // it is not lost.
        if (!_channel.close(cause) && !closed) {
            CoroutineBuilders.handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        _channel.close(null)
    }
}
