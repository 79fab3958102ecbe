package unnamed

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ScopeProvider : CoroutineContextOwner {
    override val coroutineContext: CoroutineContext
        get() = MainDispatcherHolder.dispatcher.getImmediate() + job + exceptionHandler

    val job = CloseUtil.createJob()
    val exceptionHandler = LoggingExceptionHandler()


    class LoggingExceptionHandler : BaseContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Exceptions are only logged with their stack trace and never rethrown.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val msg = Log.getStackTraceString(exception)
            Logger2.error("CoroutineInvoker", msg)
        }
    }
}
