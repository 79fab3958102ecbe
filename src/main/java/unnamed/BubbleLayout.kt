/*
 * Builds a FrameLayout that starts with one empty child view, matching the parent's width and one
 * pixel tall.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class BubbleLayout(activity: Activity) : FrameLayout(activity, null, 0, 0) {
    init {
        addView(View(activity), -1, 1)
    }

    override fun toString(): String = "BubbleLayout" + hashCode()
}
