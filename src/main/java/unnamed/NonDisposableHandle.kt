package unnamed

/**
 * A shared handle that holds nothing: dispose does nothing and cancel always fails.
 */
object NonDisposableHandle : Disposable, CancellableJob {
    override val parent: Listener3? get() = null

    override fun dispose() {}

    override fun tryCancel(cause: Throwable): Boolean = false

    override fun toString(): String = "NonDisposableHandle"
}
