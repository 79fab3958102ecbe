// Stand-in for ArtPlayer (org.salient.artplayer, not served): a player engine without decoding; it keeps
// the play state and a position that runs on the main looper's clock.
package org.salient.artplayer.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Plays [dataSource] for [length] ms, or, not given, for the length [lengths] holds for the source (a stand-in
 * can't read it from the media). The position advances with [SystemClock.uptimeMillis] while playing; at the end the
 * player reports [STATE_COMPLETED], as a player tells its completion.
 */
class SystemMediaPlayer(private val length: Long? = null) : IMediaPlayer {
    private val durationMs get() = length ?: lengths[dataSource] ?: 0L
    override var dataSource: String? = null
    override var onStateChanged: ((Int) -> Unit)? = null
    private var state = STATE_IDLE
    private var basePosition = 0L
    private var startedAt = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val completion = Runnable {
        if (state == STATE_STARTED) {
            basePosition = durationMs
            moveTo(STATE_COMPLETED)
        }
    }

    override val isPrepared get() = state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED || state == STATE_COMPLETED
    override val isPlaying get() = state == STATE_STARTED && currentPosition < durationMs
    override val duration get() = if (isPrepared) durationMs else 0L

    override val currentPosition: Long
        get() = if (state == STATE_STARTED) minOf(durationMs, basePosition + SystemClock.uptimeMillis() - startedAt) else basePosition

    private fun moveTo(newState: Int) {
        state = newState
        scheduleCompletion()
        onStateChanged?.invoke(newState)
    }

    /** While playing, the completion is due when the rest of the media has played. */
    private fun scheduleCompletion() {
        handler.removeCallbacks(completion)
        if (state == STATE_STARTED) handler.postDelayed(completion, durationMs - basePosition)
    }

    override fun prepare() {
        if (dataSource.isNullOrEmpty()) {
            moveTo(STATE_ERROR)
            return
        }
        moveTo(STATE_PREPARING)
        basePosition = 0L
        moveTo(STATE_PREPARED)
    }

    override fun start() {
        if (!isPrepared) return
        if (state == STATE_COMPLETED || basePosition >= durationMs) basePosition = 0L
        startedAt = SystemClock.uptimeMillis()
        moveTo(STATE_STARTED)
    }

    override fun pause() {
        if (state != STATE_STARTED) return
        basePosition = currentPosition
        moveTo(STATE_PAUSED)
    }

    override fun seekTo(time: Long) {
        if (!isPrepared) return
        basePosition = time.coerceIn(0L, durationMs)
        startedAt = SystemClock.uptimeMillis()
        scheduleCompletion()
    }

    override fun stop() {
        basePosition = 0L
        moveTo(STATE_STOPPED)
    }

    /** The left and right channel's volume; a player without decoding only keeps them. */
    private var volumes = 1f to 1f

    override fun setVolume(left: Float, right: Float) {
        volumes = left to right
    }

    override fun release() {
        basePosition = 0L
        state = STATE_IDLE
        handler.removeCallbacks(completion)
        onStateChanged = null
    }

    companion object {
        /** The length in ms of each source (url) this engine can play, as the media's provider states it. */
        @JvmField
        val lengths = java.util.concurrent.ConcurrentHashMap<String, Long>()

        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_STARTED = 3
        const val STATE_PAUSED = 4
        const val STATE_STOPPED = 5
        const val STATE_COMPLETED = 7
        const val STATE_ERROR = 8
    }
}
