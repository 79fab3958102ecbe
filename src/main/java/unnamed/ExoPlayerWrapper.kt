package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import org.salient.artplayer.player.IMediaPlayer
import org.salient.artplayer.player.SystemMediaPlayer

/**
 * The player a banner video view drives: plays [mediaSource] muted or not, and tells its state and
 * errors through live data. The decoding engine is the video view's player ([SystemMediaPlayer]).
 */
class ExoPlayerWrapper(context: Context, private val engine: IMediaPlayer = SystemMediaPlayer()) : IMediaPlayer by engine {

    var mediaSource: MediaSourceBuilder.MediaSource? = null
        set(value) {
            field = value
            engine.dataSource = value?.uri?.toString()
        }

    val playerState = MutableLiveData<PlayerState>(PlayerState.Idle)
    val playerError = MutableLiveData<PlayerError>()

    /** 0 is silent, 1 full volume. */
    var volume = 1f
        private set

    fun setVolume(volume: Float) {
        this.volume = volume.coerceIn(0f, 1f)
        engine.setVolume(this.volume, this.volume)
    }

    override fun prepare() {
        playerState.value = PlayerState.PreparingState
        engine.prepare()
        if (engine.isPrepared) playerState.value = PlayerState.Ready
        else {
            playerState.value = PlayerState.Error
            playerError.value = PlayerError(ERROR_SOURCE, "cannot prepare ${engine.dataSource}")
        }
    }

    override fun start() {
        engine.start()
        if (engine.isPlaying) playerState.value = PlayerState.BufferingState
    }

    override fun pause() {
        engine.pause()
        playerState.value = PlayerState.Paused
    }

    companion object {
        const val ERROR_SOURCE = 1
    }

    override fun release() {
        engine.release()
        playerState.value = PlayerState.Idle
    }
}
