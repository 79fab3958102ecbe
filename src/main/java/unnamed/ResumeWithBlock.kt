/*
 * Job completion handler that does nothing once the waiting continuation has completed. Otherwise
 * it cancels that continuation with the job's failure cause, or starts the block with the job's
 * unboxed result.
 */
package unnamed

class ResumeWithBlock<T, R>(
  @JvmField val continuation: SuspendableJob<R>,
  @JvmField val block: Function2<T, Continuation<in R>, Any?>
) : JobNode() {
  override fun onCompletion(cause: Throwable?) {
    val cont = continuation
    if (!cont.isCompleted) {
      val state = job.currentState()
      // A CompletionState means the job failed, and its cause is passed on. Any other state holds
      // the result value.
      if (state is CompletionState) {
        cont.cancel(state.cause)
      } else {
        val value = CloseUtil.unboxState(state)
        val completion = cont.continuation
        ChannelSentinels.startCancellable(block, value, completion, null)
      }
    }
  }
}
