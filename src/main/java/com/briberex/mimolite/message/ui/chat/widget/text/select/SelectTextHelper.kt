/*
 * Highlights a range of a TextView's text with a background span and shows a popup bar of actions
 * beside it. Builder gathers colors, limits, show flags and an ordered map of actions, and build()
 * passes itself to the private constructor. The init block installs a touch listener that records
 * where each press lands and a long-click listener that calls select. select chooses the range;
 * showSelection replaces the span, stores selectedText, notifies the listener and rebuilds the
 * popup. reset undoes both the popup and the span. The ACTION_DOWN must be seen before the long
 * click, so touchOffset points at the pressed character.
 */
package com.briberex.mimolite.message.ui.chat.widget.text.select

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import social.cyberflow.zapry.R

/**
 * Text selection on a message's text: a long press selects (all of a short text the first time, else the
 * word pressed), the selection is highlighted and a popup offers the actions registered with
 * [Builder.setPopActionLabel] (copy / select all / forward, as the show flags allow).
 */
class SelectTextHelper private constructor(private val builder: Builder) {

    /** The actions a popup entry runs. */
    interface Callbacks {
        /**
         * Every popup entry uses this one listener type whatever its action, and a tap on the
         * entry calls onCopy.
         */
        fun interface OnCopyListener {
            fun onCopy()
        }
    }

    /**
     * This class calls only onSelectStart, onSearchKeywordChanged, onSelectEnd (in that order for
     * each selection), onDismiss and onCancelSelect.
     */
    interface OnSelectListener {
        fun onSelectStart()
        fun onSelectEnd()
        fun onCancelSelect()
        fun onOpenUrl(url: String?)
        fun onDismiss()
        fun onReplyPress()
        fun onReplyRelease()
        fun onReplyCancel()
        fun onSearchKeywordChanged(keyword: CharSequence?)
    }

    class Builder(val textView: TextView) {
        internal var cursorHandleColor = 0
        internal var cursorHandleSizeDp = 0f
        internal var selectedColor = 0
        internal var selectAllFirstTime = false
        internal var showCopy = false
        internal var showSelectAll = false
        internal var showForward = false
        internal var maxLines = Int.MAX_VALUE
        internal var maxLength = Int.MAX_VALUE
        /**
         * Insertion order is kept, so popup entries follow the order of setPopActionLabel calls.
         * Registering an action again replaces its listener but keeps its first position.
         */
        internal val actions = LinkedHashMap<MsgLongClickAction, Callbacks.OnCopyListener>()

        fun setCursorHandleColor(color: Int) = apply { cursorHandleColor = color }
        fun setCursorHandleSizeInDp(size: Float) = apply { cursorHandleSizeDp = size }
        fun setSelectedColor(color: Int) = apply { selectedColor = color }
        fun setSelectedAllOnFirstTime(all: Boolean) = apply { selectAllFirstTime = all }
        fun setShowCopy(show: Boolean) = apply { showCopy = show }
        fun setShowSelectAll(show: Boolean) = apply { showSelectAll = show }
        fun setShowForward(show: Boolean) = apply { showForward = show }
        /** A text of more lines or characters than these is not selected whole on the first press. */
        fun setMaxLines(lines: Int) = apply { maxLines = lines }
        fun setMaxLength(length: Int) = apply { maxLength = length }
        fun setPopActionLabel(action: MsgLongClickAction, listener: Callbacks.OnCopyListener) = apply { actions[action] = listener }
        fun build() = SelectTextHelper(this)
    }

    private val textView = builder.textView
    private var selectListener: OnSelectListener? = null
    private var selectionSpan: BackgroundColorSpan? = null
    private var touchOffset = 0
    /**
     * Set after the first select, so select-all-on-first-time applies once per helper.
     */
    private var selectedOnce = false
    var popup: PopupWindow? = null
        private set

    /** The text selected now (empty when nothing is). */
    var selectedText: CharSequence = ""
        private set

    init {
        applyCursorHandles()
        textView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) touchOffset = textView.getOffsetForPosition(event.x, event.y)
            // Returning false leaves the touch to the TextView, so its long-click detection still
            // fires.
            false
        }
        textView.setOnLongClickListener {
            select()
            true
        }
    }

    fun setSelectListener(listener: OnSelectListener) {
        selectListener = listener
    }

    /** Selects the whole text and shows the actions. */
    fun selectAll() {
        showSelection(0, textView.text.length)
    }

    private fun select() {
        val text = textView.text
        if (text.isEmpty()) return
        val fitsWhole = text.length <= builder.maxLength && textView.lineCount <= builder.maxLines
        if (builder.selectAllFirstTime && !selectedOnce && fitsWhole) {
            showSelection(0, text.length)
        } else {
            // The offset can equal the length when the press lands past the last character. For
            // example, in "hi there" a press at index 5 ('e') walks start back to 3 and end
            // forward to 8, which selects "there".
            val at = touchOffset.coerceIn(0, text.length - 1)
            var start = at
            var end = at
            while (start > 0 && Character.isLetterOrDigit(text[start - 1])) start--
            while (end < text.length && Character.isLetterOrDigit(text[end])) end++
            if (end == start) end = (start + 1).coerceAtMost(text.length)
            showSelection(start, end)
        }
        selectedOnce = true
    }

    private fun showSelection(start: Int, end: Int) {
        selectListener?.onSelectStart()
        clearSpan()
        // A plain text is set again as a SPANNABLE buffer, after which getText returns a Spannable
        // that can take the span.
        val spannable = textView.text as? Spannable ?: textView.run { setText(text, TextView.BufferType.SPANNABLE); text as Spannable }
        val span = BackgroundColorSpan(builder.selectedColor)
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not join the highlight.
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        selectionSpan = span
        selectedText = spannable.subSequence(start, end)
        selectListener?.onSearchKeywordChanged(selectedText)
        showPopup()
        selectListener?.onSelectEnd()
    }

    private fun showPopup() {
        // Closing the previous popup fires its onDismiss before the new one is built.
        popup?.dismiss()
        val context = textView.context
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.bg_white12_solid_r10)
        }
        for ((action, listener) in builder.actions) {
            val label = when (action) {
                // An action gets an entry only if it is Copy, TextSelectAll or Forward and its
                // show flag is on. With Forward and Copy registered, showCopy true and showForward
                // false, the bar holds only Copy.
                MsgLongClickAction.Copy -> if (builder.showCopy) R.string.session_page_copy else continue
                MsgLongClickAction.TextSelectAll -> if (builder.showSelectAll) R.string.session_page_select_all else continue
                MsgLongClickAction.Forward -> if (builder.showForward) R.string.session_page_forward else continue
                else -> continue
            }
            bar.addView(TextView(context).apply {
                setText(label)
                val pad = dp(8f)
                setPadding(pad, pad, pad, pad)
                setOnClickListener { listener.onCopy() }
            })
        }
        popup = PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            // Fires on every close, including those by showPopup and dismiss().
            setOnDismissListener { selectListener?.onDismiss() }
            // beside the text it acts on: below it, or above it where the screen has no room below
            if (textView.windowToken != null) showAsDropDown(textView)
        }
    }

    /** Hides the actions; the selection stays. */
    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    /** Ends the selection: no actions, no highlight. */
    fun reset() {
        dismiss()
        // The guard makes onCancelSelect fire only while a span is present, so a repeated reset
        // notifies once.
        if (selectionSpan != null) {
            clearSpan()
            selectedText = ""
            selectListener?.onCancelSelect()
        }
    }

    private fun clearSpan() {
        selectionSpan?.let { (textView.text as? Spannable)?.removeSpan(it) }
        selectionSpan = null
    }

    private fun applyCursorHandles() {
        // The handle setters need API 29. A size of zero or less keeps the platform handles.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || builder.cursorHandleSizeDp <= 0f) return
        val size = dp(builder.cursorHandleSizeDp)
        fun handle() = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(builder.cursorHandleColor)
            setSize(size, size)
        }
        // Each side gets its own drawable instance from handle().
        textView.setTextSelectHandle(handle())
        textView.setTextSelectHandleLeft(handle())
        textView.setTextSelectHandleRight(handle())
    }

    /**
     * toInt truncates; for example, 8dp at density 2.75 gives 22px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, textView.resources.displayMetrics).toInt()
}
