/*
 * A RecyclerView that reserves bottom padding for message bubbles and reports touches to one
 * optional listener.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import social.cyberflow.zapry.R

class TouchHideKeyboardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.message_bubble_spacing_top)
        setPadding(0, 0, 0, padding)
        // Lets items scroll into the bottom padding instead of being clipped at it.
        clipToPadding = false
    }

    /**
     * 收到非取消的触摸事件时回调
     */
    private var notCancelTouchEventListener: (() -> Unit)? = null

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Every event except ACTION_CANCEL triggers the listener before normal touch handling.
        if (e.action != MotionEvent.ACTION_CANCEL) {
            notCancelTouchEventListener?.invoke()
        }
        return super.onTouchEvent(e)
    }

    fun setNotCancelTouchEventListener(l: () -> Unit) {
        // Replaces any earlier listener; only one is kept.
        notCancelTouchEventListener = l
    }
}
