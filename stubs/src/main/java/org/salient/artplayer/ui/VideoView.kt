// Stand-in for ArtPlayer (org.salient.artplayer, not served): a video view that shows a cover over a texture
// and drives an IMediaPlayer (no frames are rendered here).
package org.salient.artplayer.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import org.salient.artplayer.player.IMediaPlayer

open class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private val textureView = TextureView(context).also {
        it.surfaceTextureListener = this
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shown until the video plays. */
    val cover = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var mediaPlayer: IMediaPlayer? = null

    /** Prepares the player on its data source. */
    fun prepare() {
        mediaPlayer?.prepare()
    }

    fun start() {
        mediaPlayer?.start()
        if (mediaPlayer?.isPlaying == true) cover.visibility = INVISIBLE
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun release() {
        mediaPlayer?.release()
        cover.visibility = VISIBLE
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = true
    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
