/*
 * Coroutine context element that carries a mutable flag and is looked up in a context through its
 * companion Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagContext : AbstractCoroutineContextElement(Key) {
    var isFlagged: Boolean = false

    companion object Key : CoroutineContext.Key<FlagContext>
}
