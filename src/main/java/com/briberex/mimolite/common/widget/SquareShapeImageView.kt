/*
 * Shapeable image view forced to a square: the side comes from the width spec, and the parent
 * measures with it exactly on both axes, so the drawable cannot change the height.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView

open class SquareShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs, 0) {

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(0, widthMeasureSpec)
        val height = View.getDefaultSize(0, heightMeasureSpec)

        // Provisional only; super.onMeasure replaces it with the square size.
        setMeasuredDimension(width, height)

        // Measure both sides with the width to keep the view square
        val expandMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            measuredWidth, View.MeasureSpec.EXACTLY
        )

        super.onMeasure(expandMeasureSpec, expandMeasureSpec)
    }

}
