/*
 * A RecyclerView for the message long-click menu whose width is fixed to five menu items whenever
 * layout params are set, while measuring is left to RecyclerView and only logged.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import social.cyberflow.zapry.R
import unnamed.AppLogger

class MsgLongClickGridView : RecyclerView {

    companion object {
        const val ZERO = 0

        // 一屏固定展示5个item
        const val fixItemCount = 5
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Measurement is handed to RecyclerView whatever the item count, and afterwards the width
     * mode, requested width and measured width are logged under the GridViewChild tag.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        var itemCount: Int? = null
        val adapter = adapter
        if (childCount != ZERO && adapter != null) {
            itemCount = adapter.itemCount
        }
        if (null != itemCount && itemCount < fixItemCount) {
            super.onMeasure(widthSpec, heightSpec)
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
        val modeStr = when (widthMode) {
            View.MeasureSpec.AT_MOST -> "AT_MOST"
            View.MeasureSpec.EXACTLY -> "EXACTLY"
            View.MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
            else -> "?"
        }
        AppLogger.d("GridViewChild", "onMeasure $modeStr $width -> $measuredWidth")
    }

    /**
     * Any width the caller put in params is replaced by the item width dimension times
     * fixItemCount (a 60px item width gives 300px), and the passed params object itself is
     * modified.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        val size = context.resources.getDimensionPixelSize(
            R.dimen.msg_long_click_popup_menu_item_width
        ) * fixItemCount

        params.width = size
        super.setLayoutParams(params)
    }

}
