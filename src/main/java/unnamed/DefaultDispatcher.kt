/*
 * Coroutine dispatcher that hands every runnable to its own CoroutineScheduler, built from the
 * given keep-alive, pool and max sizes and named DefaultDispatcher. Both dispatch paths pass the
 * nonBlocking task context; dispatch and dispatchYield differ only in the final boolean argument.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.scheduling.CoroutineScheduler

internal open class DefaultDispatcher(
    keepAlive: Long,
    poolSize: Int,
    maxSize: Int,
) : kotlinx.coroutines.e() {
    val scheduler: CoroutineScheduler = CoroutineScheduler(keepAlive, poolSize, "DefaultDispatcher", maxSize)
    override fun dispatch(context: CoroutineContext, runnable: Runnable) {
        scheduler.b(runnable, TaskContexts.nonBlocking, false)
    }
    override fun dispatchYield(context: CoroutineContext, runnable: Runnable) {
        scheduler.b(runnable, TaskContexts.nonBlocking, true)
    }
}
