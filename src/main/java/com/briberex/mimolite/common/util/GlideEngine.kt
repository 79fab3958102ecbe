package com.briberex.mimolite.common.util

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import unnamed.YXGlideImpl

/**
 * The app's image loading: PictureSelector's engine and, through [api], the app's own loader (Glide).
 */
class GlideEngine : ImageEngine, ImageLoader by GlideEngine.api {
    object Singleton {
        val INSTANCE = GlideEngine()
    }

    companion object {
        /** The loader, made on first use. */
        val apiLazy: Lazy<ImageLoader> = lazy { YXGlideImpl() }

        @get:JvmName("api")
        val api: ImageLoader by apiLazy

        @JvmStatic
        fun getApi(): ImageLoader = api

        @JvmStatic
        fun with(): ImageLoader = api

        /** The one engine, for PictureSelector and for loads through the engine. */
        val instance: GlideEngine
            get() = Singleton.INSTANCE
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        api.loadWithStyle(context, url, imageView, ImageLoadStyle.AvatarStyle)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        api.loadWithStyle(context, url, imageView, ImageLoadStyle.ThumbnailStyle)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        api.loadWithStyle(context, url, imageView, ImageLoadStyle.PlainStyle)
    }

    override fun pauseRequests(context: Context) {
        api.pause(context)
    }

    override fun resumeRequests(context: Context) {
        api.clear(context)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, width: Int, height: Int) {
        api.loadWithStyle(context, url, imageView, ImageLoadStyle.SizedStyle(width, height))
    }

    /** A round (circle-cropped) image, as coin and avatar icons show. */
    fun loadRoundImage(context: Any?, url: String, imageView: ImageView) {
        api.loadWithStyle(context, url, imageView, ImageLoadStyle.CircleAvatarStyle)
    }

    /** A plain image with the default placeholder. */
    fun loadDefault(context: Context, url: String, imageView: ImageView) {
        api.loadWithStyle(context, url, imageView, ImageLoadStyle.PlainStyle)
    }
}
