/*
 * Builds a continuation for the block once, passing this coroutine twice. invokeSuspendBlock then
 * starts it by resuming the intercepted continuation with a success Unit value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class UndispatchedCoroutine(
    context: CoroutineContext,
    block: BinaryFunction<in TaskScope, in SuspendContinuation<in UnitValue>, out Any?>
) : LaunchedCoroutine(context, false) {
    private val continuation: SuspendContinuation<UnitValue> = StringUtils2.createCoroutine(block, this, this)

    override fun invokeSuspendBlock() {
        try {
            ResumeUtils.resumeCancellable(null, Result.success(UnitValue.INSTANCE), StringUtils2.intercepted(continuation))
        } catch (e: Throwable) {
            // a failure while starting is reported to this coroutine and rethrown
            resumeWith(Result.failure(e))
            throw e
        }
    }
}
