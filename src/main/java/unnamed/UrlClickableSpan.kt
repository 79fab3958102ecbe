/*
 * On click, passes its url to the listener as the middle argument, with null on both sides.
 */
package unnamed

import android.view.View

class UrlClickableSpan(
    val listener: StringTripleCallback,
    val url: String,
    start: Int,
    end: Int,
    flags: Int
) : ColoredClickableSpan(start, end, 0, flags) {

    override fun onSpanClick(widget: View) {
        listener.handle(null, url, null)
    }
}
