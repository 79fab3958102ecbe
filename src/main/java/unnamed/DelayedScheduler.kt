/*
 * Schedules a continuation to resume after a time, and by default hands delayed Runnables to
 * DefaultExecutor.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface DelayedScheduler {
    fun scheduleResume(time: Long, continuation: Continuation2)

    fun scheduleDelayed(time: Long, block: Runnable, context: CoroutineContext): kotlinx.coroutines.DisposableHandle {
        return DefaultExecutor.scheduleDelayed(time, block, context)
    }

}
