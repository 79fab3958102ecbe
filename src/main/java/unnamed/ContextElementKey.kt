/*
 * Key for a coroutine context element that carries a safeCast narrowing function.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public abstract class ContextElementKey<B : CoroutineContext.Element, E : B>(baseKey: CoroutineContext.Key<B>, public val safeCast: (element: CoroutineContext.Element) -> E?) : CoroutineContext.Key<E> {
    /**
     * Follows chained ContextElementKey bases up to the first plain key.
     */
    internal val topKey: CoroutineContext.Key<*> = if (baseKey is ContextElementKey<*, *>) baseKey.topKey else baseKey
}
