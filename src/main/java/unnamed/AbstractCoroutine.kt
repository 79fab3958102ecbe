/*
 * Connects a Continuation to the Event2 job machinery: resuming it drives completion, and
 * subclasses see the outcome through onSuccess or onCancelled. resumeWith wraps a failure in
 * CompletionState, hands the state to makeCompletion and returns early while completion is
 * pending. Otherwise onResumeValue receives the state and by default forwards it to
 * afterCompletion. onCompletionResult sends a CompletionState to onCancelled and any other value
 * to onSuccess.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletionHandlerException

public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    active: Boolean
) : Event2(active), Continuation<T>, CoroutineScope {
    init {
        // Runs before context is initialized, because init blocks and property initializers run in
        // declaration order. The Job.Key lookup returns null when the parent context holds no Job.
        initParentJob(parentContext.get(kotlinx.coroutines.Job.Key))
    }

    final override val context: CoroutineContext = parentContext + this

    public final override val coroutineContext: CoroutineContext get() = context

    /**
     * Called when the coroutine completes with the specified [value].
     */
    protected open fun onSuccess(value: T) {}

    /**
     * Called when the coroutine completes with the exception [cause].
     */
    protected open fun onCancelled(handled: Boolean, cause: Throwable) {}

    /**
     * Returns the cancellation message, built from the class name.
     */
    final override fun nodeName(): String = javaClass.simpleName + " was cancelled"

    override val isCancelled: Boolean get() = super.isCancelled

    override fun debugName(): String = super.debugName()

    final override fun handleException(exception: CompletionHandlerException) {
        CoroutineBuilders.handleCoroutineException(context, exception)
    }

    public final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // A successful null result stays null, so only a CompletionState marks a failure.
        val state = makeCompletion(if (exception != null) CompletionState(false, exception) else result.getOrNull())
        if (state === JobSymbols.COMPLETION_PENDING) return
        onResumeValue(state)
    }

    protected open fun onResumeValue(value: Any?) {
        afterCompletion(value)
    }

    final override fun onCompletionResult(value: Any?) {
        if (value is CompletionState)
            onCancelled(value.isHandled, value.cause)
        else
            onSuccess(value as T)
    }
}
