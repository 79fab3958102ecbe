/*
 * Wraps any given view in a FrameLayout that fills its parent and serves as the RecyclerView item
 * view. ViewAttacher.attach moves the child from its old parent into this container and gives it
 * centered wrap-content params when it has none.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ItemHolder(
    parent: ViewGroup,
    view: View
) : RecyclerView.ViewHolder(
    FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ViewAttacher.attach(this, view)
    }
), Holder {

    private val container: FrameLayout = itemView as FrameLayout

    companion object ViewAttacher {
        fun attach(parent: FrameLayout, child: View?) {
            if (child == null) {
                parent.removeAllViews()
                return
            }
            // If the child is already the only view here, returning early avoids a needless remove
            // and re-add.
            if (parent.childCount == 1 && parent.getChildAt(0) == child) {
                return
            }
            (child.parent as? ViewGroup)?.removeView(child)
            // Only missing params get defaults, so params a caller set beforehand are kept.
            if (child.layoutParams == null) {
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                child.layoutParams = layoutParams

            }
            parent.removeAllViews()
            parent.addView(child)
        }
    }
}
