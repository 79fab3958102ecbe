// Stand-in for the mojito gallery's default large-picture loader (not served here): loads through Glide.
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

class DefaultImageLoader : ImageLoaderProvider {
    override fun load(view: View, uri: Uri) {
        if (view is ImageView) {
            Glide.with(view).load(uri).into(view)
        }
    }
}
