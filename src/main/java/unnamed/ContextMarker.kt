package unnamed

import kotlin.coroutines.CoroutineContext

// Context element that serves as its own key
object ContextMarker : CoroutineContext.Element, CoroutineContext.Key<ContextMarker> {
    /**
     * Returning itself as the key lets context[ContextMarker] find this single instance.
     */
    override val key: CoroutineContext.Key<*>
        get() = this
}
