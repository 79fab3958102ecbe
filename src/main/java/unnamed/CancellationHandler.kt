/*
 * A job node that passes the cancellation cause, which may be null, to a supplied callback.
 */
package unnamed

internal class CancellationHandler(
    private val handler: (Throwable?) -> Unit
) : JobNode() {
    override fun handleCancel(cause: Throwable?) = handler(cause)
}
