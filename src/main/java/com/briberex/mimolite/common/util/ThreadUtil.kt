/*
 * Gathers threading helpers. A lazily created pool for background work registers a shutdown hook
 * when it is first touched. checkThread asserts which thread a caller runs on: it throws in
 * non-release builds and only logs in release. A main-looper Handler posts runnables to the main
 * thread.
 */
package com.briberex.mimolite.common.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import unnamed.AppContextHolder
import unnamed.CountingThreadFactory
import unnamed.ExecutorShutdownHook
import unnamed.Logger2
import unnamed.ThreadPoolSizes

object ThreadUtil {

    /**
     * Because the LinkedBlockingQueue is unbounded, tasks wait in the queue rather than growing
     * the pool past the core size. Threads above the core size would time out after one second
     * idle.
     */
    private val ioExecutorService: ExecutorService by lazy {
        val executorService = ThreadPoolExecutor(
            ThreadPoolSizes.CORE_POOL_SIZE,
            ThreadPoolSizes.MAX_POOL_SIZE,
            1L, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            CountingThreadFactory(AtomicLong(1))
        )
        // The hook is added only once, inside the lazy initializer, on first use of the pool.
        Runtime.getRuntime().addShutdownHook(
            Thread(
                ExecutorShutdownHook(executorService, TimeUnit.SECONDS),
                "Twitter Shutdown Hook for ioExecutorService"
            )
        )
        executorService
    }

    fun checkThread(mustBeMain: Boolean) {
        // True demands the main thread; false demands any other thread. Both cases compare against
        // the main looper's thread.
        if (mustBeMain) {
            //必须要主线程
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                val message = "cannot be invoked in thread " + Thread.currentThread().id
                // Non-release builds throw so misuse fails at once; release builds record it under
                // "DebugUtil" and carry on.
                if (!AppContextHolder.isReleaseBuild()) {
                    throw RuntimeException(message)
                } else {
                    Logger2.error("DebugUtil", message)
                }
            }
        } else {
            //必须要子线程
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                val message = "cannot be invoked in thread " + Thread.currentThread().id
                if (!AppContextHolder.isReleaseBuild()) {
                    throw RuntimeException(message)
                } else {
                    Logger2.error("DebugUtil", message)
                }
            }
        }
    }

    /**
     * Bound to the main looper, so posted runnables run on the main thread whatever thread posts
     * them.
     */
    val handle by lazy {
        Handler(Looper.getMainLooper())
    }

    fun postDelayed2(r: Runnable, delayMillis: Long): Boolean {
        // Returns false when the runnable could not be queued, for example if the looper is
        // quitting.
        return handle.postDelayed(r, delayMillis)
    }

    fun post2(r: Runnable?) {
        // A null runnable returns without posting anything.
        handle.post(r ?: return)
    }
}
