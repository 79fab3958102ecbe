/*
 * Reserves vertical space equal to the status bar height from DisplayUtil, while keeping the
 * normally measured width.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.DisplayUtil

class ImmersiveStatusBarSpaceView : View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private val viewHeight get() = if (isInEditMode) 0 else DisplayUtil.statusBarHeight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // In the layout editor the standard measurement stands and DisplayUtil is never read.
        if (!isInEditMode) {
            setMeasuredDimension(measuredWidth, viewHeight)
        }
    }
}
