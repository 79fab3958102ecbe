/*
 * Draws dividers between RecyclerView items, either with the theme's list divider drawable or,
 * after setDividerStyle, with a solid painted rectangle. getItemOffsets reserves space after each
 * decorated item (below it for VERTICAL, to its right for HORIZONTAL), and onDraw paints into that
 * space for the visible children. Both apply the same rule: the first skipFirst and the last
 * skipLast adapter positions get no divider. If neither the drawable nor the paint is set, no
 * space is reserved and nothing is drawn.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    mContext: Context,
    private val orientation: Int,
    private val skipFirst: Int,
    private val skipLast: Int
) : RecyclerView.ItemDecoration() {

    private val context: Context = mContext
    /**
     * Reused for every child's decorated bounds, so no Rect is allocated while drawing.
     */
    private val bounds = Rect()

    /**
     * Set only by setDividerStyle, which also clears divider, so from then on only the painted
     * rectangle is used.
     */
    private var dividerPaint: Paint? = null
    private var dividerSize = 0
    /**
     * Inset in pixels from the start edge (left for VERTICAL, top for HORIZONTAL), converted from
     * dp in setDividerStyle.
     */
    private var dividerOffset = 0
    /**
     * Inset from the end edge; setDividerStyle leaves it at 0 px.
     */
    private var dividerEndOffset = 0

    /**
     * When present, its intrinsic height (VERTICAL) or width (HORIZONTAL) is the divider
     * thickness, and it takes precedence over dividerSize.
     */
    var divider: Drawable? = null
        private set

    init {
        require(orientation == RecyclerView.HORIZONTAL || orientation == RecyclerView.VERTICAL) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }

        // Reads android:listDivider from the context's theme; if that resolves to null, nothing is
        // drawn until setDividerStyle supplies a paint.
        val a = mContext.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {
        // Zero offsets when nothing can be drawn, so items lay out as if undecorated.
        if (divider == null && dividerPaint == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val itemCount = state.itemCount - 1
        val position: Int = parent.getChildAdapterPosition(view)
        // itemCount holds the last adapter index. With 10 items, skipFirst 0 and skipLast 1, the
        // range is 0..8, so only item 9 gets no divider.
        val isItemDecorated = position in skipFirst..itemCount - skipLast
        if (orientation == RecyclerView.VERTICAL) {
            if (isItemDecorated) {
                val size = divider?.intrinsicHeight ?: dividerSize
                outRect.set(0, 0, 0, size)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        } else {
            if (isItemDecorated) {
                val size = divider?.intrinsicWidth ?: dividerSize
                outRect.set(0, 0, size, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.layoutManager == null || (divider == null && dividerPaint == null)) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            // save and restore bracket the clipRect below, so the clip does not carry over to
            // later drawing on this canvas.
            canvas.save()
            val left: Int
            val right: Int
            // With clipToPadding, the divider spans only the padded content area and is clipped to
            // it; otherwise it spans the full parent width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            val itemCount = state.itemCount - 1
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position: Int = parent.getChildAdapterPosition(child)
                // Same skip rule as getItemOffsets. A child with no adapter position (-1) is
                // skipped whenever skipFirst is 0 or more.
                if (position < skipFirst || position > itemCount - skipLast) {
                    continue
                }
                if (divider != null) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // The divider's bottom edge sits at the bottom of the decorated bounds, which
                    // include the offset from getItemOffsets, and it follows translationY while
                    // the child animates.
                    val bottom = bounds.bottom + Math.round(child.translationY)
                    val top = bottom - divider?.getIntrinsicHeight()!!
                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(canvas)
                }
                if (dividerPaint != null) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val startX = left + dividerOffset
                    val endX = right - dividerEndOffset
                    // The painted line starts just below the child's bottom margin and is
                    // dividerSize pixels tall, inset horizontally by dividerOffset and
                    // dividerEndOffset.
                    val startY = child.bottom + params.bottomMargin
                    val endY = startY + dividerSize
                    canvas.drawRect(
                        startX.toFloat(),
                        startY.toFloat(),
                        endX.toFloat(),
                        endY.toFloat(),
                        dividerPaint!!
                    )
                }
            }
            canvas.restore()
        } else {
            canvas.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            val itemCount = state.itemCount - 1
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position: Int = parent.getChildAdapterPosition(child)
                if (position < skipFirst || position > itemCount - skipLast) {
                    continue
                }
                if (divider != null) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Mirrors the vertical case: the divider's right edge sits at the decorated
                    // right bound, shifted by translationX.
                    val right = bounds.right + Math.round(child.translationX)
                    val left = right - divider?.getIntrinsicWidth()!!
                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(canvas)
                }
                if (dividerPaint != null) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The painted line starts right after the child's right margin and is
                    // dividerSize pixels wide, inset vertically by the two offsets.
                    val startX = child.right + params.rightMargin
                    val endX = startX + dividerSize
                    val startY = top + dividerOffset
                    val endY = bottom - dividerEndOffset
                    canvas.drawRect(
                        startX.toFloat(),
                        startY.toFloat(),
                        endX.toFloat(),
                        endY.toFloat(),
                        dividerPaint!!
                    )
                }
            }
            canvas.restore()
        }
    }

    companion object {

        private val ATTRS = intArrayOf(android.R.attr.listDivider)


        /**
         * Switches a decoration to a painted solid-colour divider; dividerSize is used as pixels
         * unchanged, while dividerOffset is taken as dp.
         */
        fun setDividerStyle(
            decoration: DividerItemDecoration,
            dividerColor: Int,
            dividerSize: Int,
            dividerOffset: Float
        ) {
            decoration.dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            decoration.dividerPaint?.setStyle(Paint.Style.FILL)
            decoration.dividerPaint?.setColor(dividerColor)
            decoration.dividerSize = dividerSize
            // Converts dp to px with rounding: 16 dp at density 2.75 gives 16 * 2.75 + 0.5 = 44.5,
            // which truncates to 44.
            decoration.dividerOffset =
                (dividerOffset * decoration.context.resources.displayMetrics.density + 0.5f).toInt()
            // This is always 0.5 before truncation, so the end inset becomes 0 px.
            decoration.dividerEndOffset =
                (0.0f * decoration.context.resources.displayMetrics.density + 0.5f).toInt()
            // With the drawable cleared, getItemOffsets falls back to dividerSize and onDraw uses
            // only the paint.
            decoration.divider = null
        }
    }

}
