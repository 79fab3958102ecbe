package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope as CoroutineContextOwner

/**
 * Scope that simply exposes the context it was given.
 */
public class ContextScope2(override val coroutineContext: CoroutineContext) : CoroutineContextOwner {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
