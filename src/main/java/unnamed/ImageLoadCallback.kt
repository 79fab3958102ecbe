/*
 * Load callback for an ImageMojitoFragment: start, progress and success post UI work to the
 * fragment's handler, and loadImage passes the stored reload flag, path and level to
 * handleLoadResult.
 */
package unnamed

import com.briberex.mimolite.gallery.Mojito
import com.briberex.mimolite.gallery.ui.ImageMojitoFragment
import java.io.File

class ImageLoadCallback(
    val fragment: ImageMojitoFragment,
    val forceReload: Boolean,
    val imagePath: String,
    val imageLevel: Mojito.ImageLevel
) : BaseImageLoadCallback() {

    override fun onStart() {
        // Posting lets these callbacks arrive on any thread while view work runs on the handler's
        // thread.
        fragment.handler.post {
            fragment.showLoading()
        }
    }

    override fun onProgress(progress: Int) {
        fragment.handler.post {
            fragment.updateProgress(progress)
        }
    }

    override fun loadImage() {
        ImageMojitoFragment.handleLoadResult(fragment, forceReload, imagePath, imageLevel)
    }

    override fun onSuccess(resultFile: File) {
        fragment.handler.post {
            fragment.showImage(resultFile, imagePath, imageLevel)
        }
    }

}
