/*
 * Draws an image clipped to a rounded rectangle, with an optional outline along the same curve.
 * Each draw works out a corner radius from roundCorner and the current size, clips the canvas to
 * that shape, lets the parent draw, then strokes the edge with the paint built from strokeInView.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import unnamed.StrokeInfo
import kotlin.math.min

open class RoundV2ImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : YXImageView(context, attrs, defStyleAttr) {

    private val clipPath: Path = Path()

    /**
     * Corner radius in pixels; null means half the shorter side, which gives a pill or circle.
     */
    var roundCorner: Int? = null

    var strokeInView: StrokeInfo? = null


    var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888

    /**
     * Built once, on first draw, from strokeInView as it is at that moment; stays null when no
     * stroke was set.
     */
    private val strokePaint: Paint? by lazy {
        if (strokeInView != null) {
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = strokeInView!!.color
                strokeWidth = strokeInView!!.width
            }
        } else null
    }

    override fun onDraw(canvas: Canvas) {
        var cornerInternal: Float
        if (isInEditMode) {
            super.onDraw(canvas); return
        }
        // The corner radius never exceeds half of the shorter side
        cornerInternal = if (roundCorner == null) {
            if (width > height) {
                height / 2f
            } else {
                width / 2f
            }
        } else {
            if (roundCorner!!.toFloat() > (min(width, height) / 2f)) {
                min(width, height) / 2f
            } else {
                roundCorner!!.toFloat()
            }
        }

        clipPath.apply {
            reset()
            addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerInternal, cornerInternal, Path.Direction.CW)
            canvas.clipPath(this)
        }
        super.onDraw(canvas)
        if (strokePaint != null) {
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerInternal, cornerInternal, strokePaint!!)
        }
    }
}
