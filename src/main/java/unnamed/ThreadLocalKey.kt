/*
 * Keys a coroutine context element by the ThreadLocal it wraps; equal ThreadLocals give equal
 * keys.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalContextElement<*>>
