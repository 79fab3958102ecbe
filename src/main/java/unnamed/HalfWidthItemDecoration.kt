/*
 * Sets every item view in the list to three quarters of the screen width and adds no offsets.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HalfWidthItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val halfWidth = (screenWidth * 0.75).toInt() // 设置为屏幕宽度的四分之三
        // Writes the width into the view's layout params on each offset pass. For example, a
        // 1080px-wide screen gives 810px.
        view.layoutParams.width = halfWidth
    }
}
