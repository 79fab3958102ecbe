/*
 * Clickable span for comment text: a tap hands its comment to the adapter listener as a reply,
 * drawn in linkColor without underline.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.briberex.mimolite.common.entity.http.response.community.CommentBean

internal
class CommentLinkSpan(
    val host: CommentReplyAdapter,
    val comment: CommentBean,
    val linkColor: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The tap does nothing while the adapter has no listener.
        host.listener?.onReply(comment)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = linkColor
        ds.isUnderlineText = false
    }

}
