/*
 * Coroutine context element that writes value into threadLocal in updateThreadContext and returns
 * the prior value, which restoreThreadContext writes back afterwards.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context element keyed by [ThreadLocalKey] that sets [threadLocal] to [value] while the coroutine runs.
 */
class ThreadLocalContextElement<T>(
    val value: T,
    val threadLocal: ThreadLocal<T>
) : ContextElement<T> {
    /**
     * Derived from the thread-local, so get and minusKey match on it.
     */
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun updateThreadContext(context: CoroutineContext): T {
        // Can be null when the thread-local was never set and has no initial value.
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    @Suppress("UNCHECKED_CAST")
    override fun restoreThreadContext(oldState: Any?) {
        threadLocal.set(oldState as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    /**
     * A single element folds as itself, so operation runs exactly once.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"

}
