// Stand-in for the mojito gallery's cover type (not served here): a view laid over a page that follows its load level.
package unnamed

import android.view.View
import com.briberex.mimolite.gallery.Mojito

interface ImageCoverController {
    fun createView(iMojitoFragment: MojitoFragmentHost, visible: Boolean): View?
    fun updateForImageLevel(imageLevel: Mojito.ImageLevel)
    fun animateCover(restore: Boolean, hide: Boolean)
    fun dragCover(dragOffset: Float)
}
