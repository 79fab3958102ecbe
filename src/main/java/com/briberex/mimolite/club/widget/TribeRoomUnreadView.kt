package com.briberex.mimolite.club.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread badge of a room row or the club's community row: a negative count is a plain dot
 * (rooms whose unread messages are not counted), 0 hides it, a count shows up to 99, "99+" above.
 */
class TribeRoomUnreadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    fun setCount(count: Int) {
        visibility = if (count == 0) GONE else VISIBLE
        text = when {
            count < 0 -> ""
            count > 99 -> "99+"
            else -> count.toString()
        }
    }
}
