/*
 * Closed set of recorder states; only the playing state carries data: a voice file path and a
 * duration.
 */
package unnamed

sealed class RecordState {
    object IdleState : RecordState()
    class PlayingState(
        val voiceFilePath: String = "",
        val duration: Int = 0
    ) : RecordState()

    object PausedState : RecordState()
    object StoppedState : RecordState()
    object ErrorState : RecordState()
}
