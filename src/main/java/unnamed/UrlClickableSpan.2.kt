package unnamed

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditActivity
import com.briberex.mimolite.common.app.ZapryWebViewActivity

/**
 * (Named NoticeUrlClickableSpan here: UrlClickableSpan.kt holds another span of that name.)
 * start and end index into the text snapshot taken when the span was built, not into the live
 * editable contents.
 */
class NoticeUrlClickableSpan(
    private val text: String, private val start: Int, private val end: Int,
    private val activity: TribeNoticeEditActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = text.substring(start, end)
        val intent = Intent(activity, ZapryWebViewActivity::class.java)
        // The web page reads its address under "url".
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }

    //隐藏下划线
    override fun updateDrawState(ds: TextPaint) {
        // Link colour comes from the separate ForegroundColorSpan.
        ds.isUnderlineText = false
    }
}
