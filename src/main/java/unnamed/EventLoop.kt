/*
 * Dispatcher base that keeps a lazily created queue of dispatched tasks and one Long use counter.
 * enqueue appends tasks and processNextTask runs them one at a time in FIFO order. The increment
 * and decrement calls adjust the counter, and the decrement can trigger shutdown.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Unconfined uses count in steps of 2^32 and other uses in steps of 1, so one unconfined use
     * plus two other uses gives 4294967298.
     */
    private var unconfinedCount: Long = 0
    /**
     * True once the counter reaches 2^32, which any single unconfined use does on its own.
     */
    val isUnconfinedActive: Boolean
        get() = unconfinedCount >= 1L shl 32

    open fun getNextTaskTime(): Long {
        // Runs at most one queued task, returning 0 when one ran and Long.MAX_VALUE when the queue
        // is empty or not yet created.
        return if (!processNextTask()) Long.MAX_VALUE else 0
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean) {
        unconfinedCount -= if (unconfined) 1L shl 32 else 1L
        if (unconfinedCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        unconfinedCount += if (unconfined) 1L shl 32 else 1L
        when (unconfined) {
            false -> shutdownRequested = true
            else -> Unit
        }
    }

    open fun shutdown() {}

    final override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        Catching.checkParallelism(parallelism)
        return this
    }

    private var taskQueue: ArrayQueue<DispatchedTask<*>>? = null
    private var shutdownRequested = false

    fun enqueue(task: DispatchedTask<*>) {
        val queue = taskQueue
            ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }

        queue.addLast(task)
    }

    companion object {
        const val NONE = 0
    }
}
