/*
 * Closed set of three singleton playback states.
 */
package unnamed

sealed class PlaybackState {
    object Playing : PlaybackState()

    object Paused : PlaybackState()

    object Stopped : PlaybackState()
}
