/*
 * Turns image download events into updates on an ImageMojitoFragment. Start, progress and success
 * are each posted to the fragment's handler rather than run on the caller's thread. On success the
 * fragment shows the file, records this url as saveUrl and saves the image with the useCache flag.
 */
package unnamed

import com.briberex.mimolite.gallery.Mojito
import com.briberex.mimolite.gallery.ui.ImageMojitoFragment
import java.io.File

class ImageDownloadCallback(private val fragment: ImageMojitoFragment, private val url: String, private val useCache: Boolean) : BaseImageLoadCallback() {
    /**
     * Runs directly on the caller's thread, not through the handler.
     */
    override fun loadThumb() {
        val imageUrl = url
        ImageMojitoFragment.showImageByLevel(fragment, false, imageUrl, Mojito.ImageLevel.thumb)
    }

    override fun onProgress(progress: Int) {
        fragment.handler.post {
            fragment.showLoading(progress)
        }
    }

    override fun onStart() {
        fragment.handler.post {
            fragment.showLoading(0)
        }
    }

    override fun onSuccess(file: File) {
        fragment.handler.post {
            fragment.showLoadSuccess(file)
            fragment.saveUrl = url
            fragment.saveImage(useCache)
        }
    }
}
