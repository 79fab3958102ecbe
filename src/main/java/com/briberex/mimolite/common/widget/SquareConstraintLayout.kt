/*
 * Lays out its children in a square whose side comes from the width measure spec; the height spec
 * only feeds a provisional size.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

open class SquareConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0){
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For an UNSPECIFIED width spec this yields 0, so the square collapses to 0 by 0.
        val width = View.getDefaultSize(0, widthMeasureSpec)
        val height = View.getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
        // Measure both sides with the width to keep the layout square
        val expandMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            measuredWidth, View.MeasureSpec.EXACTLY
        )
        super.onMeasure(expandMeasureSpec, expandMeasureSpec)
    }
}
