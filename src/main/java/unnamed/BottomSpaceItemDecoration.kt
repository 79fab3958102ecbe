/*
 * Adds a bottom gap of 5 dp, converted to pixels, under every item of a RecyclerView, with no
 * offset on the other three sides.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceItemDecoration : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(Rect(0, 0, 0, 5.dpToPx()))
    }
}
