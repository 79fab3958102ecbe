/*
 * A shared handle with no parent job, whose dispose does nothing and whose cancel always fails.
 */
package unnamed

object NonDisposableHandle : kotlinx.coroutines.DisposableHandle, CancellableJob {
    override val parent: kotlinx.coroutines.Job? get() = null

    override fun dispose() {}

    override fun tryCancel(cause: Throwable): Boolean = false

    override fun toString(): String = "NonDisposableHandle"
}
