package com.briberex.mimolite.common.widget.emotion.edittext.at

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import unnamed.MentionSpan

/**
 * Input field that takes emotions as plain text and "@name" mentions as coloured spans; a mention is inserted and
 * deleted as one piece.
 */
class ATEmotionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The span that marks one inserted mention. */
    class AtSpan(color: Int, val name: String) : ForegroundColorSpan(color)

    /** Where each inserted mention stands in the text; the input's text watcher keeps them in step with edits. */
    private val mentionSpans = mutableListOf<MentionSpan>()

    fun getMentionSpans(): MutableList<MentionSpan> = mentionSpans

    /**
     * Inserts "@[name] " at the cursor, coloured [color]. When [append] is false the "@" the user just typed before
     * the cursor is taken into the mention instead of adding a second one.
     */
    fun insertAtSpan(color: Int, name: String, append: Boolean) {
        val editable = text ?: return
        var start = selectionStart.coerceAtLeast(0)
        if (!append && start > 0 && editable[start - 1] == '@') {
            editable.delete(start - 1, start)
            start--
        }
        val mention = SpannableString("@$name ")
        mention.setSpan(AtSpan(color, name), 0, mention.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        editable.insert(start, mention)
        mentionSpans.add(MentionSpan(start, start + mention.length - 1))
        setSelection(start + mention.length)
    }

    /**
     * Deletes the whole mention that ends at the cursor (with its trailing space); returns false when the cursor is
     * not right after a mention, so the caller deletes one character as usual.
     */
    fun deleteAtSpan(): Boolean {
        val editable = text ?: return false
        val cursor = selectionStart
        if (cursor <= 0 || cursor != selectionEnd) return false
        for (span in editable.getSpans(0, cursor, AtSpan::class.java)) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            val end = if (spanEnd < editable.length && editable[spanEnd] == ' ') spanEnd + 1 else spanEnd
            if (cursor == end || cursor == spanEnd) {
                editable.removeSpan(span)
                editable.delete(spanStart, end)
                return true
            }
        }
        return false
    }
}
