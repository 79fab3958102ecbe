package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import unnamed.ExoMediaPlayer
import unnamed.PlayerState

/**
 * The video of a chat video row: a texture the row's [mediaPlayer] plays on (muted, looping in the
 * list); it lies over the row's picture, which shows through until the video plays.
 */
class ChatItemVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    val logTag = "ChatItemVideoView"

    private val texture = TextureView(context).also {
        it.surfaceTextureListener = this
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var surface: Surface? = null

    /** The player of the row; a new one is attached when the row comes back into view. */
    var mediaPlayer: ExoMediaPlayer? = null
        set(value) {
            if (field !== value) field?.release()
            field = value
            player = null
        }

    /** The player once [initPlayer] attached it to this view. */
    var player: ExoMediaPlayer? = null
        private set

    val playerState: PlayerState get() = mediaPlayer?.playerState?.value ?: PlayerState.IdleState

    val duration: Long get() = player?.duration ?: 0L

    val currentPosition: Long get() = player?.currentPosition ?: 0L

    /** Attaches [mediaPlayer] to this view's surface. */
    fun initPlayer() {
        val p = mediaPlayer ?: return
        p.surface = surface
        player = p
    }

    fun start() {
        player?.start()
    }

    fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    /** Pauses, and keeps the position until the row is played again. */
    fun stopAndPause() {
        player?.pause()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
        player?.surface = surface
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        player?.surface = null
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
