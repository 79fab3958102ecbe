/*
 * Logs every intercepted and handled touch event and adds finger-lift side effects without
 * changing RecyclerView's own results. An ACTION_UP seen during interception posts a
 * ListTouchUpRunnable for this list through ThreadUtil.post2. An ACTION_UP in onTouchEvent calls
 * ViewSlideManager.closeOtherSlides(null).
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.ThreadUtil
import unnamed.AppLogger
import unnamed.ListTouchUpRunnable
import unnamed.ViewSlideManager
import unnamed.describe

class ConversationListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs, defaultTouchMode) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // super runs first, so both branches return RecyclerView's own decision unchanged.
        val ret = super.onInterceptTouchEvent(e)
        AppLogger.d("ConversationListView", "onInterceptTouchEvent ${e?.describe()}")
        return if (e?.actionMasked == MotionEvent.ACTION_UP) {
            ThreadUtil.post2(ListTouchUpRunnable(this, 1))
            ret
        } else {
            ret
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val ret = super.onTouchEvent(e)
        AppLogger.d("ConversationListView", "onTouchEvent ${e?.describe()}")
        return if (e?.actionMasked == MotionEvent.ACTION_UP) {
            ViewSlideManager.closeOtherSlides(null)
            ret
        } else {
            ret
        }
    }

    companion object {
        /**
         * Passed as the constructor's third argument, which RecyclerView takes as its default
         * style attribute.
         */
        const val defaultTouchMode = 0
    }
}
