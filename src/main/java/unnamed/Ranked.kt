package unnamed

abstract class Ranked {
    abstract fun process(value: Any?): Any?
    abstract fun getRankable(): Rankable<*>?

    /**
     * Returns true if this instance should appear earlier than the given instance.
     */
    fun isBefore(ss: Ranked): Boolean {
        // A missing rank on either side gives false, so unranked items never come first.
        val rankA = this.getRankable()?.rank() ?: return false
        val rankB = ss.getRankable()?.rank() ?: return false
        return rankA < rankB
    }

    /**
     * The identity hash keeps toString independent of any equals or hashCode override.
     */
    override fun toString(): String = this::class.java.simpleName + '@' + IdentityHash.of(this)
}
