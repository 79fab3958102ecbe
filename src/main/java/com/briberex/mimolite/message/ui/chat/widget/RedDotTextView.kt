/*
 * Shows a count badge on a red-dot background and picks its layout by count. Counts of 1 to 99
 * show digits in a 16dp minimum box. Counts above 99 show the more_than_99 string. Zero hides the
 * badge, and a negative count shows a bare 10dp dot. Setting freezed makes every later setCount
 * call do nothing.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.briberex.mimolite.common.widget.YXTextView
import social.cyberflow.zapry.R
import unnamed.ResourceUtils
import unnamed.dpToPx

/**
 * 红点计数控件，数量为负数时只显示小红点
 */
class RedDotTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = android.R.attr.editTextStyle
) : YXTextView(context, attrs, defStyle) {

    /**
     * init runs before the freezed initializer below, but the field already holds the JVM default
     * false. setCount(0) therefore goes through, and the view starts hidden.
     */
    init {
        includeFontPadding = false
        background = ContextCompat.getDrawable(context, R.drawable.add_me_as_friend_red_dot)
        gravity = Gravity.CENTER
        setCount(0)
    }

    /**
     * While true, setCount returns at once and the badge keeps whatever it last showed.
     */
    var freezed = false

    fun setCount(count: Int) {
        if (freezed) {
            return
        }
        when {
            // The >99 check must come before >0. For example, 150 shows the more_than_99 text
            // rather than "150".
            count > 99 -> {
                visibility = View.VISIBLE
                text = ResourceUtils.getString(R.string.more_than_99)
                minWidth = 16.dpToPx()
                minHeight = 16.dpToPx()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                val padding = 2.dpToPx()
                setPadding(padding, padding, padding, padding)
            }
            count > 0 -> {
                visibility = View.VISIBLE
                text = count.toString()
                minWidth = 16.dpToPx()
                minHeight = 16.dpToPx()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                val padding = 2.dpToPx()
                setPadding(padding, padding, padding, padding)
            }
            // Zero only hides the view and clears its text. Min size, text size and padding stay
            // as the last visible branch left them.
            count == 0 -> {
                visibility = View.GONE
                text = ""
            }
            else -> {
                // A negative count gives no text, zero text size and zero padding. With the 10dp
                // minimum, the background draws as a small dot.
                visibility = View.VISIBLE
                text = ""
                minWidth = 10.dpToPx()
                minHeight = 10.dpToPx()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 0f)
                val padding = 0.dpToPx()
                setPadding(padding, padding, padding, padding)
            }
        }
    }
}
