/*
 * RecyclerView decoration that adds extra top space above the adapter's first item only.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FirstItemTopOffsetDecoration(private val topOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views with no adapter position report NO_POSITION (-1), so they get no offset.
        val isFirst = parent.getChildAdapterPosition(view) == 0
        if (isFirst) {
            outRect.top += topOffset
        }
    }
}
