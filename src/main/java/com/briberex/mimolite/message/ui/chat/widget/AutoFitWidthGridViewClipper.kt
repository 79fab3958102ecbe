/*
 * Narrows this frame's measured width when its first child is a RecyclerView whose adapter reports
 * fewer than five items; in every other case it measures like a plain FrameLayout.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import social.cyberflow.zapry.R
import unnamed.AppLogger

class AutoFitWidthGridViewClipper(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Count stays null when there is no child, when the first child is not a RecyclerView, or
        // when that child has no adapter, so the default measurement is used.
        val count = if (childCount == 0) {
            null
        } else {
            (getChildAt(0) as? RecyclerView)?.adapter?.itemCount
        }
        // 条目少于 5 个时按条目数收窄宽度
        if (count != null && count < 5) {
            val resources = context.resources
            // The width becomes the item-width dimension times the count, kept in the incoming
            // mode. For example, 3 items at 60px gives a 180px spec, and 0 items gives a 0px spec.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelSize(R.dimen.msg_long_click_popup_menu_item_width) * count,
                    widthMode,
                ),
                heightMeasureSpec,
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // measuredWidth is read after super.onMeasure, so the log compares the incoming size with
        // the final width.
        AppLogger.d(
            TAG,
            "onMeasure count=$count ${when (widthMode) {
                MeasureSpec.EXACTLY -> "EXACTLY"
                MeasureSpec.AT_MOST -> "AT_MOST"
                MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
                else -> "?"
            }} $width -> $measuredWidth",
        )
    }

    companion object {
        private const val TAG = "AutoFitWidthGridViewClipper"
    }
}
