package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin line between the rows of a vertical list ([orientation] 1), indented from the start; no line
 * above the first [skipFirst] rows nor below the last [skipLast] rows.
 */
class ListDividerDecoration(
    private val context: Context,
    private val orientation: Int,
    private val skipFirst: Int,
    private val skipLast: Int,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0xFFE5E5E5.toInt() }
    private var heightPx = 1
    private var marginStartPx = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.set(0, 0, 0, heightPx)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val top = child.bottom.toFloat()
            c.drawRect(child.left + marginStartPx.toFloat(), top, child.right.toFloat(), top + heightPx, paint)
        }
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        if (orientation != 1) return false
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position >= skipFirst && position < count - skipLast
    }

    companion object {
        /** Colours the line, [heightPx] thick, indented [marginStartDp] from the start. */
        @JvmStatic
        fun setDividerStyle(decoration: ListDividerDecoration, color: Int, heightPx: Int, marginStartDp: Float) {
            decoration.paint.color = color
            decoration.heightPx = heightPx
            decoration.marginStartPx = (marginStartDp * decoration.context.resources.displayMetrics.density).toInt()
        }
    }
}
