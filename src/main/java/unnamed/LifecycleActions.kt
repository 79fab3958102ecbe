package unnamed

/** What a screen does at the points of its life cycle (see BaseYXActivity). */
interface LifecycleActions {
    /** On resume: runs [block] on every call but the first. */
    fun onConfirm(block: () -> Unit)

    /** On release: runs [block] and the releasers handed in through [onSuccessOrFailure]. */
    fun onCancel(block: () -> Unit)

    /** Runs [run] now and keeps [releaser] for the release. */
    fun onSuccessOrFailure(run: () -> Unit, releaser: () -> Unit)
}
