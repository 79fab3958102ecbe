/*
 * Marks web links in the tribe notice editor after each edit. It clears the old link and blue
 * spans, then gives each match a clickable span that opens the page and a blue color span.
 */
package unnamed

import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditActivity

class UrlLinkifyWatcher(private val activity: TribeNoticeEditActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        //点击链接跳转到网页打开,http/https开头为链接 空白字符为分割
        val input = s.toString()
        // A match must end in whitespace, so a link at the very end of the text stays plain until
        // a space or newline follows it.
        val pattern = "\\b(http|https)\\S*\\s"
        val regex = Regex(pattern)

        // Runs after every edit; earlier link spans are removed before new ones are added.
        s.getSpans(0, s.length, NoticeUrlClickableSpan::class.java).forEach { s.removeSpan(it) }
        // Only blue color spans are removed, so other coloured text is left alone.
        s.getSpans(0, s.length, ForegroundColorSpan::class.java)
            .filter { it.foregroundColor == Color.BLUE }
            .forEach { s.removeSpan(it) }
        regex.findAll(input).forEach { matchResult ->
            //点击链接
            val textSpan = NoticeUrlClickableSpan(
                input, matchResult.range.first, matchResult.range.last,
                activity = activity
            )
            s.setSpan(
                textSpan,
                matchResult.range.first,
                matchResult.range.last,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //链接颜色
            val colorSpan = ForegroundColorSpan(Color.BLUE)
            s.setSpan(
                colorSpan,
                matchResult.range.first,
                matchResult.range.last,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
