/*
 * A coroutine scope on the main immediate dispatcher, with one SupervisorJob shared by every
 * launch and a handler that logs uncaught exceptions.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ScopeProvider : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.immediate + job + exceptionHandler

    val job = SupervisorJob()
    val exceptionHandler = LoggingExceptionHandler()


    class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Logs the full stack trace under the CoroutineInvoker tag and does not rethrow.
            val msg = Log.getStackTraceString(exception)
            Logger2.error("CoroutineInvoker", msg)
        }
    }
}
