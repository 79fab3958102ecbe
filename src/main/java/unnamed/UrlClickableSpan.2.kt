package unnamed

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditActivity
import com.briberex.mimolite.common.app.WebViewActivity

/**
 * start and end index into the text snapshot taken when the span was built, not into the live
 * editable contents.
 */
class UrlClickableSpan(
    private val text: String, private val start: Int, private val end: Int,
    private val activity: TribeNoticeEditActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = text.substring(start, end)
        val intent = Intent(activity, WebViewActivity::class.java)
        // This key must match the one WebViewActivity reads.
        intent.putExtra("EXTRA_URL", url)
        activity.startActivity(intent)
    }

    //隐藏下划线
    override fun updateDrawState(ds: TextPaint) {
        // Link colour comes from the separate ForegroundColorSpan.
        ds.isUnderlineText = false
    }
}
