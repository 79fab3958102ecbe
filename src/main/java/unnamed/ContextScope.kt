/*
 * A context element that exposes a coroutine context and a copy whose state type becomes nullable.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContextScope<S> : ContextElement<S?> {
    val context: CoroutineContext
    fun copy(): ContextScope<S?>
}
