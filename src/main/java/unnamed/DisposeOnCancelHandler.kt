/*
 * Cancellation callback that disposes the held handle on any cancellation, whatever the cause,
 * including a null cause.
 */
package unnamed

class DisposeOnCancelHandler(@JvmField val handle: kotlinx.coroutines.DisposableHandle) : CancelHandler() {
  override fun onCancellation(cause: Throwable?) {
    handle.dispose()
  }

  override fun toString() = "DisposeOnCancel[$handle]"
}
