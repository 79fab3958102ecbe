// Stand-in for ArtPlayer (org.salient.artplayer, not served): the player a VideoView drives.
package org.salient.artplayer.player

/** A media player as a [org.salient.artplayer.ui.VideoView] uses it. Times are in milliseconds. */
interface IMediaPlayer {
    var dataSource: String?
    val isPrepared: Boolean
    val isPlaying: Boolean
    val duration: Long
    val currentPosition: Long
    /** Told of each state change: one of the STATE_ constants of [SystemMediaPlayer]. */
    var onStateChanged: ((Int) -> Unit)?
    fun prepare()
    fun start()
    fun pause()
    fun seekTo(time: Long)
    fun stop()
    fun release()
    /** Each channel's volume, 0 silent to 1 full. */
    fun setVolume(left: Float, right: Float)
}
