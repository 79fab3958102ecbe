/*
 * Draws a white disc slightly larger than the image behind it, so the rounded image appears ringed
 * by a 1.5dp white border.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.briberex.mimolite.common.widget.RoundV2ImageView
import unnamed.dpToPxF

/**
 * 房间头像，带白色的描边
 */
class RoomIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : RoundV2ImageView(context, attrs, defStyle) {

    private val circlePaint: Paint = Paint().apply {
        color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side plus 1.5dp: a 40x48 px view gives 20 px plus 1.5dp,
        // centred. The disc is drawn before super.onDraw, so the image covers all of it but the
        // outer ring.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            (if (width > height) height else width) / 2f + 1.5F.dpToPxF(),
            circlePaint
        )
        super.onDraw(canvas)
    }

}
