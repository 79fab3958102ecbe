/*
 * Draws an image span over a rectangle filled with color, placing the drawable by its vertical
 * alignment, which the constructor sets to center.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_CENTER) {
    var color: Int = 0

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

        val drawable = drawable

        canvas.save()
        paint.color = color
        // The background is as wide as the drawable's right bound and spans the full line height.
        canvas.drawRect(x, top.toFloat(), x + drawable.bounds.right.toFloat(), bottom.toFloat(), paint)

        var transY: Int = bottom - drawable.bounds.bottom

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.fontMetricsInt.descent
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Example: top 0, bottom 40 and drawable height 20 give transY 10.
            transY = (bottom - top) / 2 + top - drawable.bounds.height() / 2
        }

        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
