package unnamed

/** The [LifecycleActions] of a screen: counts resumes, runs each kept releaser once. */
class ActionCallbacksImpl : LifecycleActions {
    private var resumed = false
    private val releasers = ArrayList<() -> Unit>()

    override fun onConfirm(block: () -> Unit) {
        if (resumed) block() else resumed = true
    }

    override fun onCancel(block: () -> Unit) {
        block()
        val pending = ArrayList(releasers)
        releasers.clear()
        pending.forEach { runSafely { it() } }
    }

    override fun onSuccessOrFailure(run: () -> Unit, releaser: () -> Unit) {
        releasers.add(releaser)
        run()
    }
}
