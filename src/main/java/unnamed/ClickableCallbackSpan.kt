/*
 * Span that draws its text blue and underlined and runs a click callback that it holds only
 * weakly.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.lang.ref.WeakReference
import social.cyberflow.zapry.R

/**
 * 点击回调
 */
class ClickableCallbackSpan(onClick: () -> Unit) : ClickableSpan() {
    /**
     * Held weakly, so once nothing else references the lambda it can be collected, and later
     * clicks then do nothing.
     */
    private val callbackRef = WeakReference(onClick)

    override fun onClick(widget: View) {
        val invoke = callbackRef.get()
        invoke?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(R.color.blue_4th)
        ds.isUnderlineText = true
    }
}
