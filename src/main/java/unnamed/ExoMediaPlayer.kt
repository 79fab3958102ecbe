/*
 * Plays one media source through a platform MediaPlayer that prepare builds afresh after releasing
 * any earlier one. Loading is asynchronous: playerState moves to PreparingState, then to Ready
 * from the prepared callback, which also sets the flag that start, pause, duration and
 * currentPosition check. Player callbacks post their states, while calls made on this object set
 * them directly.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.view.Surface
import androidx.lifecycle.MutableLiveData

/**
 * The player of a chat video row, over the platform's MediaPlayer: plays [mediaSource] on the
 * surface it is given and reports its state in [playerState].
 */
class ExoMediaPlayer(private val context: Context) {
    var mediaSource: MediaSourceBuilder.MediaSource? = null

    val playerState = MutableLiveData<PlayerState>(PlayerState.IdleState)

    private var player: MediaPlayer? = null
    /**
     * Cleared by release, so a player that was replaced or freed reads as not ready until its own
     * prepared callback fires.
     */
    private var prepared = false

    /** Where frames go (the row's texture); may come before or after [prepare]. */
    var surface: Surface? = null
        set(value) {
            field = value
            player?.setSurface(value)
        }

    fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    fun isReady(): Boolean = prepared

    /** Loads [mediaSource]; playback starts with [start] once prepared. */
    fun prepare() {
        val source = mediaSource ?: return
        release()
        val p = MediaPlayer()
        player = p
        try {
            p.setDataSource(context, source.uri)
            p.isLooping = source.isLooping
            surface?.let { p.setSurface(it) }
            p.setOnPreparedListener { prepared = true; playerState.postValue(PlayerState.Ready) }
            p.setOnCompletionListener { playerState.postValue(PlayerState.CompletedState) }
            // Returning true marks the error as handled, so the platform does not also call the
            // completion listener.
            p.setOnErrorListener { _, _, _ -> playerState.postValue(PlayerState.ErrorState); true }
            playerState.value = PlayerState.PreparingState
            p.prepareAsync()
        } catch (e: Exception) {
            // A failing data source leaves the new player assigned but unprepared; the next
            // prepare or release frees it.
            Logger2.error("ExoMediaPlayer", Catching.getStackTraceString(e))
            playerState.value = PlayerState.ErrorState
        }
    }

    fun start() {
        if (!prepared) return
        player?.start()
        playerState.value = PlayerState.BufferingState
    }

    fun pause() {
        if (!isPlaying()) return
        player?.pause()
        playerState.value = PlayerState.Paused
    }

    fun setVolume(volume: Float) {
        player?.setVolume(volume, volume)
    }

    val duration: Long get() = if (prepared) player?.duration?.toLong() ?: 0L else 0L

    val currentPosition: Long get() = if (prepared) player?.currentPosition?.toLong() ?: 0L else 0L

    fun release() {
        player?.release()
        player = null
        prepared = false
        playerState.value = PlayerState.IdleState
    }
}
