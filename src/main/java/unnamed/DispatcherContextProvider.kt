/*
 * Global coroutine scope on the immediate dispatcher with a shared exception handler.
 */
package unnamed

import com.briberex.mimolite.common.ext.CoroutineHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object DispatcherContextProvider: CoroutineScope {
    /**
     * The getter builds a new SupervisorJob on every read, so each launch gets its own job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob().plus(CoroutineConfig.dispatcher.immediate).plus(CoroutineHelper.exceptionHandler)
}
