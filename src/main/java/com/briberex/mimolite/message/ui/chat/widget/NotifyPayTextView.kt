/*
 * A text view that ellipsizes at the end and sizes its text to a width derived from the screen.
 * The no-limit label is shown at a fixed 30sp, and any other text starts at 42sp and shrinks step
 * by step until it fits or reaches a floor.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.briberex.mimolite.common.widget.YXTextView
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.CollectionUtils2
import unnamed.DisplayUtil
import kotlin.math.roundToInt
import unnamed.ResourceUtils

class NotifyPayTextView : YXTextView {

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setTextMayResize(ns: CharSequence) {
        when (ns) {
            // The text is matched by equality against the resource string, so only that exact
            // label gets the fixed smaller size.
            ResourceUtils.getString(R.string.wallet_approve_no_limit) -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 30F)
                text = ns
            }
            else -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 42F)
                text = ns
                // The available width is the screen width less 62dp and 43dp.
                val width = DisplayUtil.screenWidth - CollectionUtils2.dpToPx(62) - CollectionUtils2.dpToPx(43)

                val paint = Paint()
                val bounds = Rect()
                // The measuring paint copies the view's typeface and current size in pixels, so
                // its bounds match what the view will draw.
                paint.typeface = typeface
                var textSize = getTextSize()
                paint.textSize = textSize
                val tex = text.toString()
                paint.getTextBounds(tex, 0, tex.length, bounds)

                // Shrink the text until it fits or reaches the minimum size
                while (bounds.width() > width && textSize > (19f * DisplayUtil.scaledDensity + 0.5f).roundToInt()) {
                    textSize -= 1F
                    paint.textSize = textSize
                    paint.getTextBounds(tex, 0, tex.length, bounds)
                }
                AppLogger.d("NotifyPayTextView", "correctWidth width=" + width + " textSize=" + textSize)
                // The final size is in pixels, so it is applied with COMPLEX_UNIT_PX rather than
                // SP.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }
    }
}
