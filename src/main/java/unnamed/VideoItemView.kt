/*
 * Handles images for an item view. A URI is loaded with a grey-background style and a resource is
 * set directly, but only when the view is an ImageView; other views and null are ignored. Image
 * loading is provided by a DefaultImageLoader.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

class VideoItemView : ItemView {
    override fun loadImage(view: View?, uri: Uri?) {
        if (view is ImageView) {
            GlideEngine.api.loadWithStyle(view.context, uri, view, ImageLoadStyle.GrayBgStyle)
        }
    }

    override fun setImageRes(view: View?, resId: Int) {
        if (view is ImageView) {
            view.setImageResource(resId)
        }
    }

    override fun createImageLoader(): ImageLoaderProvider {
        return DefaultImageLoader()
    }
}
