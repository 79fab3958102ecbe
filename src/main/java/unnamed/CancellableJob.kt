package unnamed

internal interface CancellableJob : Disposable {
    /**
     * Returns whether the cancel took effect, as a Boolean result.
     */
    public fun tryCancel(cause: Throwable): Boolean

    /**
     * The parent for this job.
     */
    public val parent: ParentTask
}
