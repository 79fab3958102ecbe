package unnamed

open class UnaryChainNode(xp: ParentJob) : BaseJob(true), CompletableTask {
    override val isLeaf: Boolean
        get() = true

    val allChildrenUnary: Boolean

    init {
        // The parent must be set first because the walk below starts from parentHandle.
        initParent(xp)
        // Walks up the chain of child links until a job reports a unary chain.
        var unary = false
        var link = parentHandle as? ChildLink
        // The walk stops at the first ancestor reporting a unary chain; if there is none, or the
        // parent handle is not a ChildLink, the result is false.
        while (link != null) {
            val job = link.job
            if (job.isUnaryChain()) {
                unary = true
                break
            }
            link = job.parentHandle as? ChildLink
        }
        // Computed once at construction, so later changes to the chain are not seen.
        allChildrenUnary = unary
    }

    override fun isUnaryChain(): Boolean {
        return allChildrenUnary
    }
}
