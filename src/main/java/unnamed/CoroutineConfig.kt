/*
 * Holds the shared coroutine dispatchers: Default, IO under the name DefaultScope, and Main, which
 * is read fresh on each access.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object CoroutineConfig {
    public val DefaultDispatcher: CoroutineDispatcher
    public val DefaultScope: CoroutineDispatcher

    /** The main-thread dispatcher. */
    public val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main

    /**
     * Set in init, so both values exist once the object is loaded.
     */
    init {
        DefaultDispatcher = Dispatchers.Default
        DefaultScope = Dispatchers.IO
    }
}
