package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Names each thread it makes "mimo-pool-N", N counting up from the counter it was given; the threads are
 * daemons so they never keep the process alive.
 */
class CountingThreadFactory private constructor(private val next: () -> Long) : ThreadFactory {
    constructor(counter: AtomicLong) : this({ counter.getAndIncrement() })
    constructor(counter: AtomicInteger) : this({ counter.getAndIncrement().toLong() })

    override fun newThread(r: Runnable): Thread = Thread(r, "mimo-pool-${next()}").apply { isDaemon = true }
}
