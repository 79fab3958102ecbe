@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlin.coroutines.Continuation

/**
 * The type parameter is contravariant, so a continuation for a supertype accepts subtype values.
 */
internal interface CancellableContinuation2<in T> : Continuation<T> {

    /**
     * Returns `true` when this continuation is active -- it has not completed nor cancelled yet.
     */
    val isActive: Boolean

    val isCancelled: Boolean

    fun detachChild()

    /**
     * Tries to resume this continuation with the given [value]; returns a non-null token on success,
     * or `null` otherwise.
     */
    fun tryResume(value: T, idempotent: Any?): Tag?

    fun tryResumeSelect(
        value: T,
        onCancellation: LockFreeLinkedListNode.PrepareOp?,
        function: Function1<Throwable, Unit>
    ): Tag?

    /**
     * Tries to resume this continuation with the given [exception]; returns a non-null token on success,
     * or `null` otherwise.
     */
    fun tryResumeWithException(exception: Throwable): Tag?

    /**
     * Resumes this continuation without dispatching it through [controller].
     */
    fun resumeUndispatched(controller: CoroutineDispatcher, value: Unit)

    /**
     * Tries to cancel this continuation with the given [cause] and returns `true` if it was successful.
     */
    fun cancel(cause: Throwable?): Boolean

    /**
     * The handler receives the cancellation cause.
     */
    fun invokeOnCancellation(handler: Function1<Throwable, Unit>)

    /**
     * Runs the given cancellation callback in connection with value.
     */
    fun callOnCancellation(
        onCancellation: Function1<Throwable, Unit>,
        value: Any?
    )
}
