/*
 * Image view that can be made square after normal measuring: when square is set, the height is
 * replaced by the width the parent class chose.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class YXImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr
) {
    var square: Boolean = false
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // In the layout editor the square rule is skipped and the normal size stays.
        if (isInEditMode) {
            return
        }
        if (square) {
            // Setting the measured values to resize the view to a certain width and height
            val newMeasureSpec: Int = measuredWidth
            setMeasuredDimension(newMeasureSpec, newMeasureSpec)
        }
    }
}
