/*
 * Hides the binder's progress view when a Glide image load ends, whether it failed or succeeded.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageListener(val host: LargeEmotionBinder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        host.progressView.visibility = View.GONE
        // Returning false leaves the failure to Glide's normal handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        host.progressView.visibility = View.GONE
        // Returning false lets Glide still deliver the drawable to the target; true would mean the
        // listener had handled it.
        return false
    }

}
