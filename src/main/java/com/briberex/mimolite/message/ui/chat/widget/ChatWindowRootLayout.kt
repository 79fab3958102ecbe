/*
 * Clips this ConstraintLayout and its children to a shape with rounded top corners and square
 * bottom corners. The path is rebuilt in onSizeChanged. Both draw and dispatchDraw clip to it
 * between save and restoreToCount, so the clip ends with each call.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.dpToPx

class ChatWindowRootLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * 圆角半径
     */
    private val cornerRadius: Float = dpToPx(24)

    /**
     * 裁剪路径
     */
    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 创建圆角矩形路径
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()

        // 添加顶部两角为圆角的矩形路径
        clipPath.moveTo(0f, cornerRadius)
        // The arc runs from 180 to 270 degrees inside a square whose side is twice the radius,
        // curving from the left edge up to the top edge. For example, a radius of 24dp at density
        // 2 is 48px, so the corner sits in a 96x96px box.
        clipPath.arcTo(0f, 0f, 2 * cornerRadius, 2 * cornerRadius, 180f, 90f, false)
        clipPath.lineTo(width - cornerRadius, 0f)
        // The 270 to 360 degree arc curves the top-right corner down to the right edge. The
        // following lines then run straight to the square bottom corners.
        clipPath.arcTo(width - 2 * cornerRadius, 0f, width.toFloat(), 2 * cornerRadius, 270f, 90f, false)
        clipPath.lineTo(width.toFloat(), height.toFloat())
        clipPath.lineTo(0f, height.toFloat())
        clipPath.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 保存画布状态
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)

        // 恢复画布状态
        canvas.restoreToCount(saveCount)
    }

    /**
     * draw clips the background and foreground as well. dispatchDraw clips again for the cases
     * where children are drawn without passing through draw.
     */
    override fun draw(canvas: Canvas) {
        // 保存画布状态
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)

        // 恢复画布状态
        canvas.restoreToCount(saveCount)
    }
}
