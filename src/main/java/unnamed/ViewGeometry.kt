/*
 * Computes view geometry against the window. It finds a view's rectangle in a root view's
 * coordinates, and how far the status bar, cutout and navigation bar insets overlap the view's
 * visible area. Both return null when the needed data is missing.
 */
package unnamed

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import kotlin.math.max
import kotlin.math.min

object ViewGeometry {
    fun getRectInRoot(rootView: ViewGroup, view: View): ViewRect? {
        val parent = view.parent
        // A detached view returns null, and so does a view that is not under rootView, because
        // offsetDescendantRectToMyCoords throws IllegalArgumentException for it.
        if (parent == null) {
            return null
        }
        val position = Rect()
        view.getDrawingRect(position)
        try {
            rootView.offsetDescendantRectToMyCoords(view, position)
            return ViewRect(position.left, position.top, view.width, view.height)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        }
    }

    fun computeVisibleInsets(view: View): EdgeInsets? {
        if (view.height == 0) return null
        val rootView = view.rootView
        val rootInsets: EdgeInsets? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootView.rootWindowInsets?.getInsets(
                WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout() or WindowInsets.Type.navigationBars()
            )?.let {
                EdgeInsets(it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat(), it.left.toFloat())
            }
        } else {
            rootView.rootWindowInsets?.let {
                // Below API 30 the bottom inset is the smaller of the system-window and stable
                // bottom insets.
                EdgeInsets(
                    it.systemWindowInsetTop.toFloat(),
                    it.systemWindowInsetRight.toFloat(),
                    min(it.systemWindowInsetBottom, it.stableInsetBottom).toFloat(),
                    it.systemWindowInsetLeft.toFloat()
                )
            }
        }
        if (rootInsets == null) return null
        val rootWidth = rootView.width.toFloat()
        val rootHeight = rootView.height.toFloat()
        val visibleRect = Rect()
        view.getGlobalVisibleRect(visibleRect)
        val viewTop = visibleRect.top.toFloat()
        // Each inset shrinks by how far the view sits inside that edge; a top inset of 24 with a
        // view top of 10 gives 14, and a view top of 30 gives 0.
        val top = max(rootInsets.top - viewTop, 0f)
        val right = max(rootInsets.right + min((visibleRect.left + view.width) - rootWidth, 0f), 0f)
        // An inset of 48, root height 800, view top 700 and height 80 give 48 + (780 - 800) = 28;
        // overflow past the root adds nothing because of the min.
        val bottom = max(rootInsets.bottom + min((visibleRect.top + view.height) - rootHeight, 0f), 0f)
        val insets = EdgeInsets(top, right, bottom, max(rootInsets.left - visibleRect.left.toFloat(), 0f))
        return insets
    }
}
