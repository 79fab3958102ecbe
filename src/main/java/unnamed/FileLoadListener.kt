package unnamed

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import java.io.File

/**
 * Passes the downloaded file, or null on failure, to the callback exactly once for each outcome.
 */
class FileLoadListener(private val callback: (File?) -> Unit) : RequestListener {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target,
        isFirstResource: Boolean
    ): Boolean {
        callback.invoke(null)
        // return true to disable `target.onLoadFailed`
        return true
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any,
        target: Target?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback.invoke(resource as File?)
        // return true to disable `target.onResourceReady`
        return true
    }
}
