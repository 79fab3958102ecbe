/*
 * Extends the artplayer VideoView so an owner can hear when its surface texture becomes ready and
 * can change how the video is scaled. The ready callback is held through a WeakReference, so it
 * runs only while its target is still reachable elsewhere. setScreenScale finds the parent's inner
 * view once, caches it, and hands every scale type to it.
 */
package com.briberex.mimolite.community.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import java.lang.ref.WeakReference
import org.salient.artplayer.ui.VideoView
import kotlin.jvm.functions.Function0
import unnamed.ScreenScale
import unnamed.ScreenScaler
import kotlin.Unit

class BannerVideoView @JvmOverloads constructor(
        context:Context,
        attrs: AttributeSet?):VideoView(context,attrs,0){
    /**
     * A null value or a cleared reference means nothing runs after the superclass has handled the
     * new surface.
     */
    var onSurfaceTextureAvailable:WeakReference<Function0<Unit>>?=null
    private var textureView: ScreenScaler? = null

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
        super.onSurfaceTextureAvailable(surfaceTexture, i, i1)
        val callback = onSurfaceTextureAvailable;
        if (callback!=null){
            callback.get()?.invoke()
        }

    }

    fun setScreenScale(type: ScreenScale) {
        // The view found by reflection is cached after the first lookup that succeeds. If the
        // lookup fails, the stack trace is printed and the cache stays null, so the call does
        // nothing and the next call tries again.
        if (textureView == null) {
            try {
                // read VideoView's texture view field by reflection
                val field = VideoView::class.java.getDeclaredField("b")
                field.isAccessible = true
                textureView = field.get(this) as ScreenScaler
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
        if (textureView != null) {
            textureView!!.setScreenScale(type)
        }
    }
}
