/*
 * Coroutine whose completed result is exposed as data and which can act as a select clause source.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class DeferredCoroutine<T>(
    context: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(context, active), AsyncResult<T>, SelectClauseSource<T> {

    @Suppress("UNCHECKED_CAST")
    final override val data: T get() = getCompletedInternal() as T

    /**
     * Passes select registration straight to registerSelectInternal.
     */
    final override fun <R> registerSelect(select: SuspendableJob<R>, block: Function2<T, Continuation<R>, Any?>) {
        registerSelectInternal(select, block)
    }
}
