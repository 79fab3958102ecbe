package com.briberex.mimolite.common.widget.linktextview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

/**
 * A text view whose web links, e-mail addresses and phone numbers can be tapped: each match of
 * [LINK_PATTERN], [Patterns.EMAIL_ADDRESS] or [Patterns.PHONE] in the text gets a span that calls
 * the listener with the matched text.
 */
class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface OnLinkClickListener {
        fun onLinkClick(link: String?)
        fun onEmailClick(mailAddress: String)
        fun onPhoneClick(phoneNumber: String)
    }

    companion object {
        /** Web links as they appear in topics, comments and messages. */
        @JvmField
        val LINK_PATTERN: Pattern = Patterns.WEB_URL
    }

    private var linkListener: OnLinkClickListener? = null
    private var linkAction: ((String?, CharSequence?) -> Unit)? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        linkListener = listener
        text = text
    }

    /** The link and the whole text it was tapped in. */
    fun setOnLinkClickListener(action: (String?, CharSequence?) -> Unit) {
        linkAction = action
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text.isNullOrEmpty() || (linkListener == null && linkAction == null)) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableStringBuilder(text)
        addSpans(spannable, Patterns.EMAIL_ADDRESS) { linkListener?.onEmailClick(it) }
        addSpans(spannable, LINK_PATTERN) { linkListener?.onLinkClick(it); linkAction?.invoke(it, text) }
        addSpans(spannable, Patterns.PHONE) { linkListener?.onPhoneClick(it) }
        if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
        super.setText(spannable, BufferType.SPANNABLE)
    }

    private fun addSpans(spannable: SpannableStringBuilder, pattern: Pattern, onClick: (String) -> Unit) {
        val matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (spannable.getSpans(start, end, ClickableSpan::class.java).isNotEmpty()) continue
            val found = matcher.group()
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(found)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
