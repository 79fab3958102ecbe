package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutine starters and the user-message helpers the app calls from Kotlin and Java alike. */
object CoroutineBuilders {

    /** Starts [block] in [scope]; a null [context]/[start] means none/default. */
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** The Java form: [block] is a compiled suspend lambda; [mask] marks the defaulted arguments. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ): Job = launch(scope, context, start, block as suspend CoroutineScope.() -> Unit)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Hands an uncaught coroutine failure to the context's handler (or the thread's). */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)

    @JvmStatic
    fun showToast(context: Context, text: CharSequence?, short: Boolean) = ToastUtils.showToast(context, text, short)

    @JvmStatic
    fun toast(context: Context, text: CharSequence?, short: Boolean) = ToastUtils.showToast(context, text, short)

    @JvmStatic
    fun showMessage(context: Context, text: CharSequence?, short: Boolean) = ToastUtils.showToast(context, text, short)
}
