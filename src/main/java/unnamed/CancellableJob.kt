package unnamed

internal interface CancellableJob : kotlinx.coroutines.DisposableHandle {
    /**
     * Returns whether the cancel took effect, as a Boolean result.
     */
    public fun tryCancel(cause: Throwable): Boolean

    /**
     * The parent for this job.
     */
    public val parent: kotlinx.coroutines.Job?
}
