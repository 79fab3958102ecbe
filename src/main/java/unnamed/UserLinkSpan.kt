package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/** A user's name inside reply text: drawn in [color], a tap opens that user's page. */
class UserLinkSpan(private val userId: String?, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (userId.isNullOrEmpty()) return
        ARouter.getInstance().build("/message/PersonDetailActivity").withString("EXTRA_USER_ID", userId).navigation(widget.context)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
