/*
 * Runnable that, when run, calls B on the stored continuation with the handler and Unit.
 */
package unnamed

class ResumeRunnable(
    continuation: CancellableContinuationImpl<Unit>,
    val handler: kotlinx.coroutines.android.a
) : Runnable {
    val continuation: CancellableContinuation<Unit> = continuation

    override fun run() { continuation.B(handler, Unit) }
}
