/*
 * Clickable span that holds its click lambda only weakly, so a tap does nothing once it is
 * collected.
 */
package unnamed

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import java.lang.ref.WeakReference

class WeakClickableSpan(onClick: (Context) -> Unit) : ClickableSpan() {

    val onClickRef = WeakReference(onClick)

    override fun onClick(widget: View) {
        onClickRef.get()?.invoke(widget.context)
    }
}
