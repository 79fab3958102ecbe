/*
 * Wraps a Continuation as a cancellable AbstractCoroutine. Cancellable resumes are routed through
 * the intercepted form of the wrapped continuation, while plain value resumes go straight to it.
 * The wrapped continuation serves as the caller frame when it is a CoroutineFrame, and no stack
 * trace element is reported.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal open class CancellableContinuation<T>(private val continuation: Continuation<T>, context: CoroutineContext):
    AbstractCoroutine<T>(context, true), CoroutineFrame {

    public final override fun isCancellable() = true

    final override val callerFrame: CoroutineFrame? get() = continuation as? CoroutineFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeCancellableWith(o: Any?) {
        resumeCancellable(null, o.toResult(), continuation.intercepted())
    }

    override fun onResumeValue(o: Any?) {
        continuation.resumeWith(o.toResult())
    }
}
