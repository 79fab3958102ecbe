package unnamed

/**
 * Single holder for the shared dispatcher and scope objects.
 */
object CoroutineConfig {
    public val DefaultDispatcher: BackgroundDispatcher
    public val DefaultScope: CoroutineContext2

    init {
        DefaultDispatcher = BackgroundDispatcher
        DefaultScope = CoroutineContext2
    }
}
