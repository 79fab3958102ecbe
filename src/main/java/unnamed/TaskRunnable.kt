package unnamed

import androidx.room.QueryInterceptorDatabase
import java.io.Serializable
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

// Runs one of two tasks picked by [kind]: 0 hands the query to QueryInterceptorDatabase,
// any other kind marks the flag as done and signals the condition once.
public class TaskRunnable(
    public val receiver: Any,
    public val argument: Serializable,
    public val extra: Any,
    public val kind: Int
) : Runnable {
    /**
     * Kind 0 does no locking; only other kinds touch the lock, flag and condition.
     */
    public override fun run() {
        when (kind) {
            0 ->  QueryInterceptorDatabase
                .d(receiver as QueryInterceptorDatabase, argument as String, extra as Array<Any?>)
            else -> {
                val lock: ReentrantLock = receiver as ReentrantLock
                val done: Ref.BooleanRef = argument as Ref.BooleanRef
                val releasedCondition: Condition = extra as Condition
                // The flag is read and set under the same lock the waiter holds, so a waiter that
                // checks the flag cannot miss the signal.
                lock.lock()
                try {
                    // Repeated runs with the same flag signal at most once.
                    if (!done.element) {
                        done.element = true
                        releasedCondition.signal()
                    }
                } finally {
                    // Unlock in finally so a failing signal never leaves the lock held.
                    lock.unlock()
                }
            }
        }
    }
}
