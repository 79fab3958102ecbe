package unnamed

import android.view.View

/**
 * An @name in a message text: drawn in the mention colours, a tap hands the name to [listener]
 * (second argument, as the other span callbacks do).
 */
class AtClickableSpan(
    private val listener: StringTripleCallback,
    private val name: String,
    textColor: Int,
    pressedTextColor: Int,
    highlightColor: Int,
) : ColoredClickableSpan(textColor, pressedTextColor, 0, highlightColor) {
    override fun onSpanClick(widget: View) {
        listener.handle(null, name, null)
    }
}
