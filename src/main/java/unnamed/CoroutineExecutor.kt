/*
 * Executor whose execute and toString both throw NullPointerException, whatever the input.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineExecutor : Executor {
    // Every call fails.
    override fun execute(r: Runnable) {
        val context = EmptyCoroutineContext
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
