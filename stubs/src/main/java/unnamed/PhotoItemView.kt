// Stand-in for the mojito gallery's photo page loader (not served here): shows pictures through Glide.
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

class PhotoItemView : ItemView {
    override fun loadImage(view: View?, uri: Uri?) {
        if (view is ImageView && uri != null) {
            Glide.with(view).load(uri).into(view)
        }
    }

    override fun setImageRes(view: View?, resId: Int) {
        (view as? ImageView)?.setImageResource(resId)
    }

    override fun createImageLoader(): ImageLoaderProvider = DefaultImageLoader()
}
