package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF

/** The marker drawn at the touched chart point, moved by [offset] pixels: a ring. */
class MarkerOffsetView(context: Context) {
    val offset = PointF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ChartUtils.convertDpToPixel(1.5f)
        color = Color.rgb(85, 112, 250)
    }

    fun draw(canvas: Canvas, x: Float, y: Float) {
        canvas.drawCircle(x + offset.x + ChartUtils.convertDpToPixel(25f), y + offset.y + ChartUtils.convertDpToPixel(25f),
            ChartUtils.convertDpToPixel(6f), paint)
    }
}
