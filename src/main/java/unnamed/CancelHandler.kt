package unnamed

/**
 * Handler run when a cancellable continuation is cancelled: invoking it passes the cause on to
 * [onCancellation].
 */
abstract class CancelHandler : (Throwable?) -> Unit {
    abstract fun onCancellation(cause: Throwable?)

    override fun invoke(cause: Throwable?) = onCancellation(cause)
}
