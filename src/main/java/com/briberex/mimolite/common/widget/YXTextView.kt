/*
 * Text view that draws its glyphs filled and stroked, with the stroke width read from its styled
 * attributes and no extra font padding.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import social.cyberflow.zapry.R

open class YXTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr
) {
    init {
        includeFontPadding = false

        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.YXTextView)
        // Index 0 is the styleable's first attribute; -1 marks it as unset.
        val strokeWidth = array.getDimension(0, -1f)
        array.recycle()
        setStrokeWidth(strokeWidth)
    }

    fun setStrokeWidth(width: Float) {
        val paint = paint
        paint.style = Paint.Style.FILL_AND_STROKE
        // Negative widths, including the unset default, become 0.
        paint.strokeWidth = if (width < 0) 0f else width
        invalidate()
    }
}
