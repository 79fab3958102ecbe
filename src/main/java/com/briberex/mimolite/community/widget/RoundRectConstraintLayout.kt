/*
 * Clips the drawing of the layout's children to a rounded rectangle the size of the view.
 * roundCorner gives both corner radii in pixels.
 */
package com.briberex.mimolite.community.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class RoundRectConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
): ConstraintLayout(context,attrs,defStyle) {
    private val clipPath = Path()
    var roundCorner = 0

    final override fun dispatchDraw(canvas: Canvas) {
        // A radius of 0 or less, or the editor preview, draws unclipped. The method is final, so
        // subclasses keep this behavior.
        if (isInEditMode || roundCorner <= 0) {
            super.dispatchDraw(canvas)
            return
        }
        // The Path is reused and rebuilt on every draw, so size changes are picked up without
        // allocating a new one.
        clipPath.reset()
        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            roundCorner.toFloat(),
            roundCorner.toFloat(),
            Path.Direction.CW
        )
        // Only what dispatchDraw draws is clipped. The view's own background is drawn before this
        // call and keeps square corners.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }
}
