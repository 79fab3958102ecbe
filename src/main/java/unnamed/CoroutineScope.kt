/*
 * Defines a scope by the single coroutine context it exposes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface CoroutineScope {
    public val coroutineContext: CoroutineContext
}
