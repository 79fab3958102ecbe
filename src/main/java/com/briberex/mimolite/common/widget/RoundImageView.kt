/*
 * Rounds the image's corners by drawing the parent's content into a reusable offscreen bitmap,
 * then painting it back through a rounded rectangle with a BitmapShader. The bitmap, canvas and
 * shader are rebuilt only when the view size changes. When roundCorner is 0 or less, the parent
 * draws directly.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet

open class RoundImageView : YXImageView {

    private var maskCanvas: Canvas? = null
    var roundCorner = 0

    /**
     * Int.MIN_VALUE never matches a real size, so the first rounded draw always allocates the
     * bitmap.
     */
    private var cachedWidth = Int.MIN_VALUE
    private var cachedHeight = Int.MIN_VALUE

    //rounded corner
    private val maskPaint = Paint().apply {
        isAntiAlias = true
    }

    private val clearPaint = Paint().apply {
        color = 0
    }

    var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Draws the content into an offscreen bitmap, then paints it back through a rounded rect.
    final override fun onDraw(canvas: Canvas) {
        if (roundCorner > 0) {
            if (width != cachedWidth || height != cachedHeight) {
                val maskBitmap = Bitmap.createBitmap(width, height, bitmapConfig)
                maskCanvas = Canvas(maskBitmap)
                // The shader wraps the same bitmap that maskCanvas draws into, so later draws
                // change what the shader paints.
                maskPaint.shader = BitmapShader(maskBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                cachedWidth = width
                cachedHeight = height
            }

            // Clearing first keeps pixels from the previous frame out of the transparent parts of
            // the new one.
            maskCanvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
            super.onDraw(maskCanvas!!)
            canvas.drawRoundRect(0F, 0F, width.toFloat(), height.toFloat(),
                roundCorner.toFloat(), roundCorner.toFloat(), maskPaint)
        } else {
            super.onDraw(canvas)
        }
    }

}
