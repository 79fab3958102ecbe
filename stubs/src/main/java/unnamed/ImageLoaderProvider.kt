// Stand-in for the mojito gallery's large-picture loader type (not served here).
package unnamed

import android.net.Uri
import android.view.View

interface ImageLoaderProvider {
    /** Loads the picture at [uri] into [view] (an ImageView). */
    fun load(view: View, uri: Uri)
}
