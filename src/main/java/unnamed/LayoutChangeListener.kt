/*
 * On each layout change, copies the tracked view's current edges into the Bounds object held by
 * the shared reference. It does nothing while the owner is frozen.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

class LayoutChangeListener(
    val ref: Ref.ObjectRef<*>,
    val owner: ViewBoundsTracker,
    val view: View,
    val callback: LayoutCallback
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (owner.frozen) return
        // 获取子View位置信息
        val position = ref.element as ViewBoundsTracker.Bounds
        // Coordinates come from the view given to the constructor, not from the listener's view
        // parameter or its new-bounds arguments.
        position.left = this@LayoutChangeListener.view.left
        position.top = this@LayoutChangeListener.view.top
        position.right = this@LayoutChangeListener.view.right
        position.bottom = this@LayoutChangeListener.view.bottom
    }

}
