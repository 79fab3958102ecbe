/*
 * Turns Glide's two File request outcomes into one callback: null on failure and the file on
 * success. Both methods return true so the target is not notified.
 */
package unnamed

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class FileLoadListener(private val callback: (File?) -> Unit) : RequestListener<File> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        // The GlideException is dropped, so the caller learns only that no file arrived.
        callback.invoke(null)
        // return true to disable `target.onLoadFailed`
        return true
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback.invoke(resource)
        // return true to disable `target.onResourceReady`
        return true
    }
}
