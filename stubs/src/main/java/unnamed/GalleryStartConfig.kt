// Stand-in for the mojito gallery's start settings (not served here): the url lists, the first page and the source views.
package unnamed

import android.view.View

class GalleryStartConfig {
    var thumbnailUrls: List<String> = emptyList()
    var normalUrls: List<String> = emptyList()
    var originUrls: List<String> = emptyList()
    var position: Int = 0
    var sourceViews: Array<View>? = null

    fun setViews(views: Array<View>) {
        sourceViews = views
    }
}
