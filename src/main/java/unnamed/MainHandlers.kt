/*
 * Builds a Handler for a given Looper, preferring an asynchronous one, and on first use tries to
 * build the main-thread dispatcher from it.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerContext

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Eagerly builds the main-thread dispatcher; the result is discarded and failures are ignored.
        runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull() as MainHandlerDispatcher?
    }

    @VisibleForTesting
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28, createAsync is a public static method, so it is invoked reflectively
            // with a null receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            return try {
                val parameterTypes: Array<Class<*>> = arrayOf(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType!!
                )
                val constructor = Handler::class.java.getDeclaredConstructor(*parameterTypes)
                // The hidden constructor's third argument requests async messages, and the
                // callback is null.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor falls back to an ordinary synchronous Handler.
                Handler(looper)
            }
        }
    }
}
