/*
 * Seeks a byte source through queued positions in order. Each seekPositions call consumes the head
 * position only when the predicate accepts it, and returns the given state unchanged.
 */
package unnamed

class PositionSeeker(
    private val source: ByteSource,
    positions: List<Long>,
    private val predicate: (Long) -> Boolean
) : Seeker<Unit, SeekType, Unit, SeekType>() {
    private val logger = Logger1("Seeker")
    override val seekType: SeekType = SeekType.Default

    private val positions = positions.toMutableList()

    override fun seekPositions(state: SeekState.Ok<Unit>, id: Boolean): SeekState<Unit> {
        // Example: positions [10, 20] with a predicate that accepts 10 seek to 10 and leave [20];
        // a rejected head stays queued and blocks later ones.
        if (positions.isNotEmpty() && predicate(positions.first())) {
            logger.log("${positions.first()}Seeking to next position ")
            val start = positions.removeAt(0)
            source.seekTo(start)
        }
        return state
    }

}
