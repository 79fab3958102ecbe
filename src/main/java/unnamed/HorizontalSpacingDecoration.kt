/*
 * Gives every item except the first a left offset of spacing pixels.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position (-1) is not 0, so it also gets the offset.
        val position = parent.getChildAdapterPosition(view)
        if (position != 0) { // 如果不是第一个项，则添加左边距
            outRect.left = spacing
        }
    }
}
