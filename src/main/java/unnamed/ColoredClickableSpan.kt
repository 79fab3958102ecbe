package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span drawn in its own colours: [normalTextColor]/[normalBgColor] at rest and
 * [pressedTextColor]/[pressedBgColor] while [isPressed] (set by the touch handling of the text view).
 * No underline. Subclasses say what a click does in [onSpanClick].
 */
abstract class ColoredClickableSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
    private val normalBgColor: Int,
    private val pressedBgColor: Int
) : ClickableSpan() {

    var isPressed: Boolean = false

    abstract fun onSpanClick(widget: View)

    override fun onClick(widget: View) {
        onSpanClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (isPressed) pressedTextColor else normalTextColor
        ds.bgColor = if (isPressed) pressedBgColor else normalBgColor
        ds.isUnderlineText = false
    }
}
