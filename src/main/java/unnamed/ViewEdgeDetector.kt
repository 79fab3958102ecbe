/*
 * Holds scroll state in mutable fields that callers set before isViewInRange; only position,
 * offset, range, margin and horizontal feed the check, horizontal picking left/right over
 * top/bottom.
 */
package unnamed

import android.view.View

class ViewEdgeDetector {
    /**
     * E.g. position 500, offset 100, margin 20, range 300 give a window 380..700, so a view with
     * top 650 and bottom 800 counts as in range.
     */
    var position: Int = 0
    var offset: Int = 0
    var range: Int = 0
    var margin: Int = 0
    var minSize: Int = 0
    var maxSize: Int = 0
    var scrollOffset: Int = 0
    var slop: Int = 0
    var anchor: Int = 0
    var horizontal: Boolean = false

    // True when the view reaches into [position - offset - margin, position - offset + range] on the scroll axis
    fun isViewInRange(view: View) = run {
        (position - offset).let { o ->
            if (!horizontal) {
                (view.top >= o - margin || view.bottom >= o - margin)
                        && (view.top <= o + range || view.bottom <= o + range)
            } else {
                (view.left >= o - margin || view.right >= o - margin)
                        && (view.left <= o + range || view.right <= o + range)
            }
        }
    }
}
