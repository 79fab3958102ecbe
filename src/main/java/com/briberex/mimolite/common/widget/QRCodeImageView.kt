/*
 * Measures an image view as a square whose side follows the width spec: the exact size when fixed,
 * otherwise the available width less the view's left and right margins.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

class QRCodeImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        // The margins are read by casting layoutParams, so the view must sit in a
        // ConstraintLayout.
        val startLeftMargin = (layoutParams as ConstraintLayout.LayoutParams).leftMargin
        val endRightMargin = (layoutParams as ConstraintLayout.LayoutParams).rightMargin
        val desireLayoutWidth = widthSpecSize - startLeftMargin - endRightMargin
        when (widthSpecMode) {
            MeasureSpec.UNSPECIFIED -> {
            }
            MeasureSpec.EXACTLY -> {
                setMeasuredDimension(widthSpecSize, widthSpecSize)
                return
            }
            MeasureSpec.AT_MOST -> {
                // Example: a 400px limit with 16px margins on each side gives a 368px square.
                val layoutWidth: Int = widthSpecSize.coerceAtMost(desireLayoutWidth)
                setMeasuredDimension(layoutWidth, layoutWidth)
                return
            }
        }
        // An unspecified width falls through to here and uses the size minus the margins.
        setMeasuredDimension(desireLayoutWidth, desireLayoutWidth)
    }
}
