/*
 * A shared scope whose context is rebuilt on every read, with a fresh SupervisorJob plus the
 * default config and the shared exception handler.
 */
package unnamed

import com.briberex.mimolite.common.ext.CoroutineHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object DefaultCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineConfig.DefaultScope +
            CoroutineHelper.exceptionHandler
}
