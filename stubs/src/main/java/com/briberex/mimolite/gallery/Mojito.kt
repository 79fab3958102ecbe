// Stand-in for the mojito image gallery (not served here): collects the caller's start settings and opens the viewer.
package com.briberex.mimolite.gallery

import android.content.Context
import com.briberex.mimolite.gallery.ui.ImageMojitoActivity
import unnamed.GalleryStartConfig

object Mojito {

    /** How far a picture is loaded: its thumbnail, its normal size, or the original. */
    enum class ImageLevel { thumb, normal, largest }

    /** Lets [config] fill the start settings (urls, position, source views), then opens the viewer on them. */
    fun show(context: Context, config: (GalleryStartConfig) -> Unit) {
        val starter = GalleryStartConfig()
        config(starter)
        ImageMojitoActivity.start(context, starter)
    }
}
