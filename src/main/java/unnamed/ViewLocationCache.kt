/*
 * Holds gallery state: the current index, the image, thumbnail and selected path lists, and a
 * position map. It also stores the on-screen rectangles of views captured by captureViewParams.
 */
package unnamed

import android.view.View
import com.briberex.mimolite.gallery.bean.ViewParams

class ViewLocationCache {

    val enabled: Boolean = true
    var currentIndex: Int = 0
    var imagePaths: List<String>? = null
    var thumbPaths: List<String>? = null
    var selectedPaths: List<String>? = null

    val positionMap = HashMap<Int, Int>()
    var viewParams: ArrayList<ViewParams>? = null

    /**
     * 捕获视图的屏幕坐标
     */
    fun captureViewParams(views: Array<View?>) {
        // Replaces any earlier list and adds one ViewParams per array slot in order, so
        // viewParams[i] always matches views[i].
        viewParams = ArrayList<ViewParams>().also { paramsList ->
            views.forEach { view ->
                val params = ViewParams().apply {
                    // A null slot becomes an all-zero rectangle rather than being skipped, which
                    // keeps the indexes aligned.
                    if (view == null) {
                        x = 0
                        y = 0
                        width = 0
                        height = 0
                    } else {
                        val location = IntArray(2)
                        // Fills location with the view's screen x and y. These, like width and
                        // height, are only meaningful once the view has been laid out and
                        // attached.
                        view.getLocationOnScreen(location)
                        x = location[0]
                        y = location[1]
                        width = view.width
                        height = view.height
                    }
                }
                paramsList.add(params)
            }
        }
    }
}
