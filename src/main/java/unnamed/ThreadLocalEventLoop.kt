/*
 * Lazily creates one DeviceIdentity event loop per thread and caches it in a ThreadLocal.
 */
package unnamed

internal object ThreadLocalEventLoop {
    @JvmField
    val eventLoopLocal = ThreadLocal<EventLoop>()

    val eventLoop: EventLoop
        get() = eventLoopLocal.get() ?: DeviceIdentity(Thread.currentThread()).also { eventLoopLocal.set(it) }
}
