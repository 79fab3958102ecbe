package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list or grid, none at the outer edges: [width] between columns (or
 * between the items of a horizontal list), [height] between rows (or between the items of a vertical
 * list; [width] when no height is given).
 */
class SpacingItemDecoration(val width: Int = 0, val height: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = lm.spanCount
                val column = position % spans
                outRect.left = column * width / spans
                outRect.right = width - (column + 1) * width / spans
                if (position >= spans) outRect.top = height
            }
            is LinearLayoutManager -> if (position > 0) {
                if (lm.orientation == RecyclerView.HORIZONTAL) outRect.left = width
                else outRect.top = if (height > 0) height else width
            }
        }
    }
}
