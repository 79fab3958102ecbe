package unnamed

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Keeps a layout clear of the soft keyboard: before each draw, when the keyboard covers the bottom
 * of the window the layout moves up by the covered height plus [offset] (a negative offset moves it
 * that much less); when the keyboard goes, the layout returns.
 */
class PreDrawListener(private val layout: ConstraintLayout, private val offset: Int) : ViewTreeObserver.OnPreDrawListener {
    private val frame = Rect()

    override fun onPreDraw(): Boolean {
        val root = layout.rootView
        root.getWindowVisibleDisplayFrame(frame)
        val covered = root.height - frame.bottom
        val target = if (covered > root.height / 5) -(covered + offset).coerceAtLeast(0).toFloat() else 0f
        if (layout.translationY != target) {
            layout.translationY = target
            return false
        }
        return true
    }
}
