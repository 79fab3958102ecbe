// Stand-in for the mojito gallery's per-page loader type (not served here): shows a picture in a page's view.
package unnamed

import android.net.Uri
import android.view.View

interface ItemView {
    fun loadImage(view: View?, uri: Uri?)
    fun setImageRes(view: View?, resId: Int)
    fun createImageLoader(): ImageLoaderProvider
}
