package com.briberex.mimolite.club.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The unread badge on a DApp page's chat button: 0 hides it, up to 99 shows the count, "99+" above. */
class TribeDAppUnreadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    fun setCount(count: Int) {
        visibility = if (count <= 0) GONE else VISIBLE
        text = if (count > 99) "99+" else count.toString()
    }
}
