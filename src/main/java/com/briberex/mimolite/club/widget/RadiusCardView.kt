/*
 * Draws a CardView whose four corners can each have their own radius, read from the rcv_*
 * attributes. The built-in uniform radius is zeroed, and each onDraw clips the canvas to a rounded
 * rectangle over the drawing bounds before CardView draws.
 */
package com.briberex.mimolite.club.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import social.cyberflow.zapry.R

class RadiusCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomRightRadius: Float
    private val bottomLeftRadius: Float

    init {
        // Zeroing the CardView radius leaves the rounding to the clip path; a missing attribute
        // reads as 0, a square corner.
        radius = 0f
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        topLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadius, 0f)
        topRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topRightRadius, 0f)
        bottomRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadius, 0f)
        bottomLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadius, 0f)
        background = ColorDrawable()
        typedArray.recycle()
    }

    /**
     * Rebuilt on each read from getDrawingRect, which includes the scroll offset, so the path
     * follows the visible area.
     */
    private val rectF: RectF
        get() {
            val rect = Rect()
            getDrawingRect(rect)
            return RectF(rect)
        }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // Radii come as x and y pairs per corner, clockwise from top-left; equal pairs make each
        // corner a quarter circle, so topLeftRadius 16 px rounds that corner with radius 16 px.
        path.addRoundRect(
            rectF,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )
        // The clip is set before super.onDraw so the card's own drawing stays inside the rounded
        // outline.
        canvas.clipPath(path, Region.Op.INTERSECT)
        super.onDraw(canvas)
    }
}
