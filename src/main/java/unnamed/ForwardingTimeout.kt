package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Every call goes to delegate, so deadlines and timeouts set here live in the delegate, and the
 * returned Timeout is whatever delegate returns.
 */
class ForwardingTimeout(private var delegate: Timeout) : Timeout() {

    override fun resetTimeout(): Timeout = delegate.resetTimeout()

    override fun resetDeadline(): Timeout = delegate.resetDeadline()

    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    override fun setDeadlineNanoTime(deadlineNanoTime: Long): Timeout =
        delegate.setDeadlineNanoTime(deadlineNanoTime)

    override fun hasDeadlineSet(): Boolean = delegate.hasDeadlineSet()

    @Throws(IOException::class)
    override fun checkReached() = delegate.checkReached()

    override fun setTimeoutWith(timeout: Long, unit: TimeUnit): Timeout =
        delegate.setTimeoutWith(timeout, unit)

    override fun timeoutNanos(): Long = delegate.timeoutNanos()
}
