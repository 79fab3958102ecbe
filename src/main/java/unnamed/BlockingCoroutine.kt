/*
 * Blocking coroutine bound to one thread and event loop; completion unparks that thread unless
 * completion runs on it already.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val thread: Thread,
    val eventLoop: EventLoop
) : AbstractCoroutine<T>(parentContext, true) {

    override fun unparkWaiter(state: Any?) {
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
