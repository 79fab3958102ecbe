package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * The card background of a permission row: 0 a middle row (no rounded corner), 1 the top of a card,
 * 2 its bottom, 3 a card of its own.
 */
fun View.applyBackground(background: Int) {
    val r = DimenUtil.dpToPx(12).toFloat()
    val top = if (background == 1 || background == 3) r else 0f
    val bottom = if (background == 2 || background == 3) r else 0f
    this.background = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
    }
}
