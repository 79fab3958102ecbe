/*
 * Spaces items in a fixed four-column grid. Left and right insets depend on the item's column, the
 * first row gets a top inset, and every item gets a bottom inset of innerSpacing.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(@JvmField val edgeSpacing: Int, @JvmField val innerSpacing: Int) :
  RecyclerView.ItemDecoration() {

  @JvmField val spanCount = 4

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {

    val position = parent.getChildAdapterPosition(view)
    val column = position % spanCount

    outRect.apply {
      // With edgeSpacing 16 and innerSpacing 8: column 0 gets left 16 and right 2, column 1 gets
      // left 6 and right 8, column 3 gets left 2 and right 16.
      left =
        (if (column == 0) edgeSpacing else innerSpacing) - column * (if (column == 0) edgeSpacing else innerSpacing) / spanCount
      right =
        (column + 1) * (if (column == 0) innerSpacing else edgeSpacing) / spanCount
      if (position < spanCount) {
        top = innerSpacing
      }
      bottom = innerSpacing
    }
  }
}
