/*
 * Wraps an okio Timeout and sends each overridden timeout and deadline call, queries and setters
 * alike, to the delegate, so none of these calls uses this wrapper's own state.
 */
package unnamed

import okio.Timeout

import java.io.IOException
import java.util.concurrent.TimeUnit

class ForwardingTimeout(private var delegate: Timeout) : Timeout() {

    /**
     * The setters return the delegate's result rather than this wrapper, so chained calls carry on
     * against the delegate.
     */
    override fun clearTimeout(): Timeout = delegate.clearTimeout()

    override fun clearDeadline(): Timeout = delegate.clearDeadline()

    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout =
        delegate.deadlineNanoTime(deadlineNanoTime)

    override fun hasDeadline(): Boolean = delegate.hasDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() = delegate.throwIfReached()

    override fun timeout(timeout: Long, unit: TimeUnit): Timeout =
        delegate.timeout(timeout, unit)

    override fun timeoutNanos(): Long = delegate.timeoutNanos()
}
