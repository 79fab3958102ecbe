package com.briberex.mimolite.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose left drawable and text are centred together horizontally (the chat input bar's
 * hold-to-talk button), instead of the drawable sitting at the left edge.
 */
class DrawableHorizontalCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            // The drawable, its padding and the text are shifted so their total width is centred.
            val textWidth = paint.measureText(text.toString())
            val contentWidth = left.intrinsicWidth + compoundDrawablePadding + textWidth
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            canvas.save()
            canvas.translate((width - paddingLeft - paddingRight - contentWidth) / 2f, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            gravity = Gravity.CENTER
            super.onDraw(canvas)
        }
    }
}
