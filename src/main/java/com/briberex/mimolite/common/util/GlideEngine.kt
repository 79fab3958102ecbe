package com.briberex.mimolite.common.util

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import unnamed.GlideImageLoader3

class GlideEngine : ImageEngine {
    object Singleton {
        val INSTANCE = GlideEngine()
    }

    companion object {
        val api: ImageLoader by lazy { GlideImageLoader3() }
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
}
