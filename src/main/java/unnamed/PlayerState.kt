package unnamed

/**
 * The state of a video player (ArtPlayer's player states). The app names several states under two names
 * each; the names of one state are equal to each other (compared by [kind]).
 */
sealed class PlayerState(val kind: Int) {
    /** Nothing loaded, or stopped back to the start. */
    object Idle : PlayerState(IDLE)
    object IdleState : PlayerState(IDLE)
    object PreparingState : PlayerState(PREPARING)
    /** Prepared: ready to start. */
    object Buffering : PlayerState(PREPARED)
    object Ready : PlayerState(PREPARED)
    /** Playing. */
    object BufferingState : PlayerState(STARTED)
    object Paused : PlayerState(PAUSED)
    /** Stopped (released the position; must be prepared again). */
    object PreparedState : PlayerState(STOPPED)
    object Seeking : PlayerState(SEEKING)
    object CompletedState : PlayerState(COMPLETED)
    object Error : PlayerState(ERROR)
    object ErrorState : PlayerState(ERROR)

    override fun equals(other: Any?): Boolean = other is PlayerState && other.kind == kind
    override fun hashCode(): Int = kind
    override fun toString(): String = NAMES[kind]

    companion object {
        const val IDLE = 0
        const val PREPARING = 1
        const val PREPARED = 2
        const val STARTED = 3
        const val PAUSED = 4
        const val STOPPED = 5
        const val SEEKING = 6
        const val COMPLETED = 7
        const val ERROR = 8
        private val NAMES = arrayOf("Idle", "Preparing", "Prepared", "Started", "Paused", "Stopped", "Seeking", "Completed", "Error")
    }
}
