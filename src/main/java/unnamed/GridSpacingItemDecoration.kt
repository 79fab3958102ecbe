package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Adds horizontal gaps of 8 dp between items in a three-column grid.
 */
class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    val spanCount = 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.getLayoutParams() as RecyclerView.LayoutParams).getViewLayoutPosition()
        val itemSpace = CollectionUtils2.dpToPx(8)
        // Calculate offset to ensure columns have equal width
        val offset = (itemSpace * (spanCount - 1)).toFloat() / spanCount
        // Position modulo span count assumes every item takes exactly one span.
        val column = position % spanCount

        if (column == 0) {
            // Left column: larger right spacing
            outRect.set(Rect(0, 0, (offset).roundToInt(), 0))
        } else if (column == spanCount - 1) {
            // Right column: larger left spacing
            outRect.set(Rect((offset).roundToInt(), 0, 0, 0))
        } else {
            // Middle column: equal spacing on both sides
            val halfOffset = (offset / 2f).roundToInt()
            outRect.set(Rect(halfOffset, 0, halfOffset, 0))
        }
    }
}
