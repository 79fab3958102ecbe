package com.briberex.mimolite.video

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.CheckBox
import android.widget.FrameLayout
import social.cyberflow.zapry.R
import org.salient.artplayer.player.IMediaPlayer
import org.salient.artplayer.player.SystemMediaPlayer
import unnamed.PlayerState

/**
 * A gallery video item: the video view ([HackVideoView]) with its [ControlPanel] over it. Plays the source
 * given to [setUp]; the panel reads the state and position from here and drives playback through it.
 */
class GalleryVideoContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val TAG = "GalleryVideoContainer"
    val logTag get() = TAG

    private var videoView: HackVideoView? = null
    private var controlPanel: ControlPanel? = null

    var playerState: PlayerState = PlayerState.Idle
        private set

    val mediaPlayer: IMediaPlayer? get() = videoView?.mediaPlayer

    /** True while the source is being prepared (a tap then does nothing). */
    val isBusy get() = playerState == PlayerState.PreparingState

    val duration: Long get() = mediaPlayer?.duration ?: 0L

    val currentPosition: Long get() = mediaPlayer?.currentPosition ?: 0L

    fun isPlaying() = mediaPlayer?.isPlaying == true

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            when (val child = getChildAt(i)) {
                is HackVideoView -> videoView = child
                is ControlPanel -> {
                    controlPanel = child
                    child.mTarget = this
                }
            }
        }
    }

    /** Sets the video to play, on [player]. */
    fun setUp(url: String, player: IMediaPlayer) {
        val view = videoView ?: return
        view.mediaPlayer?.release()
        player.dataSource = url
        player.onStateChanged = { onPlayerState(toPlayerState(it)) }
        view.mediaPlayer = player
        onPlayerState(PlayerState.Idle)
    }

    /** Prepares the source; it starts once prepared. */
    fun startPlayback() {
        videoView?.prepare()
    }

    fun resumePlayback() {
        videoView?.start()
    }

    fun pausePlayback() {
        videoView?.pause()
    }

    private fun onPlayerState(state: PlayerState) {
        Log.d(logTag, "PlayerState: $state")
        playerState = state
        val panel = controlPanel ?: return
        when (state) {
            // prepared: play at once
            PlayerState.Buffering -> videoView?.start()
            PlayerState.BufferingState -> {
                panel.showControls()
                // the bottom play button shows "playing"
                panel.findViewById<CheckBox>(R.id.cbBottomPlay)?.isChecked = true
                panel.startProgressTimer()
            }
            PlayerState.Paused -> panel.stopProgressTimer()
            PlayerState.PreparingState -> ControlPanel.showViews(panel.loading)
            else -> {
                panel.stopProgressTimer()
                panel.showStartButton()
            }
        }
    }

    private fun toPlayerState(state: Int): PlayerState = when (state) {
        SystemMediaPlayer.STATE_PREPARING -> PlayerState.PreparingState
        SystemMediaPlayer.STATE_PREPARED -> PlayerState.Buffering
        SystemMediaPlayer.STATE_STARTED -> PlayerState.BufferingState
        SystemMediaPlayer.STATE_PAUSED -> PlayerState.Paused
        SystemMediaPlayer.STATE_STOPPED -> PlayerState.PreparedState
        SystemMediaPlayer.STATE_COMPLETED -> PlayerState.CompletedState
        SystemMediaPlayer.STATE_ERROR -> PlayerState.ErrorState
        else -> PlayerState.Idle
    }
}
