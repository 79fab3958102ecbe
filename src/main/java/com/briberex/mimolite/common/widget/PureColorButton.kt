/*
 * Builds a button background from styled attributes: one shared corner radius plus fill, stroke
 * color and stroke width for each of the normal, pressed and disabled states. Each state becomes a
 * rectangular GradientDrawable, and the three are combined in a StateListDrawable. When centerText
 * is set, every layout pass also recomputes equal left and right padding so the text and its side
 * drawables sit centered.
 */
package com.briberex.mimolite.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import social.cyberflow.zapry.R
import androidx.appcompat.widget.AppCompatButton

/**
 * 会根据normal,press,disabled三种状态，动态修改背景色,背景色是无渐变的纯色，不能使用其他形式的color如colors
 * 皆通过xml中为StateListDrawable中的每个item设置 或者通过代码使用[StateListDrawable.addState]方法进行设置
 */
class PureColorButton : AppCompatButton {
    /**
     * Read in the constructor; when true, onLayout rewrites the horizontal padding to center the
     * content.
     */
    @JvmField
    var centerText = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Values not set on the view fall back to defStyleAttr and then to the
        // Theme_client_Button_Default style.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PureColorButton, defStyleAttr, R.style.Theme_client_Button_Default)

        // Any attribute left unset keeps these zeros, so that state gets a transparent fill and a
        // zero-width stroke.
        var radius = 0f

        var normalSolid = 0
        var normalStroke = 0
        var normalStrokeWidth = 0f

        var pressedSolid = 0
        var pressedStroke = 0
        var pressedStrokeWidth = 0f

        var disabledSolid = 0
        var disabledStroke = 0
        var disabledStrokeWidth = 0f

        // Iterating with getIndex visits only the attributes that actually resolved, so absent
        // ones keep their zero defaults.
        for (i in 0 until ta.indexCount) {
            // indices into R.styleable.PureColorButton
            when (val attr = ta.getIndex(i)) {
                0 -> radius = ta.getDimension(attr, 0f)
                5 -> normalSolid = ta.getColor(attr, 0)
                6 -> normalStroke = ta.getColor(attr, 0)
                7 -> normalStrokeWidth = ta.getDimension(attr, 0f)
                8 -> pressedSolid = ta.getColor(attr, 0)
                9 -> pressedStroke = ta.getColor(attr, 0)
                10 -> pressedStrokeWidth = ta.getDimension(attr, 0f)
                1 -> disabledSolid = ta.getColor(attr, 0)
                2 -> disabledStroke = ta.getColor(attr, 0)
                3 -> disabledStrokeWidth = ta.getDimension(attr, 0f)
                4 -> centerText = ta.getBoolean(attr, false)
            }
        }
        // The typed array must be recycled after the last read.
        ta.recycle()

        // 将颜色分别设置给3种状态的drawable的某一部分
        val defaultDrawable = GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            it.setColor(normalSolid)
            it.cornerRadius = radius
            // The float stroke width is truncated to whole pixels, so 1.5px becomes 1px.
            it.setStroke(normalStrokeWidth.toInt(), normalStroke)
        }

        val pressDrawable = GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            it.setColor(pressedSolid)
            it.cornerRadius = radius
            it.setStroke(pressedStrokeWidth.toInt(), pressedStroke)
        }

        val disableDrawable = GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            it.setColor(disabledSolid)
            it.cornerRadius = radius
            it.setStroke(disabledStrokeWidth.toInt(), disabledStroke)
        }

        val drawable = StateListDrawable()
        // StateListDrawable uses the first matching entry, so the not-enabled entry comes before
        // pressed and a disabled button never shows the pressed look.
        drawable.addState(intArrayOf(-android.R.attr.state_enabled), disableDrawable)
        drawable.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)
        // An empty state set matches every state, so it must stay last or it would hide the other
        // two.
        drawable.addState(intArrayOf(), defaultDrawable)
        setBackgroundDrawable(drawable)
    }

    /**
     * 由于 padding text 的水平居中和 drawableLeft 和 padding compoundDrawablePadding text 一起参与水平居中的计算
     * 所以 让text 和 具有上下（纵向），之间文字的情况下， 水平居中，
     *
     * 1. 这个按钮里的的 文字必须水平居中显示，既 缩小padding ，使他们的总长度在button的内容盒的中间
     *
     * @param changed
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Returns after the normal layout when centering is off, leaving the padding untouched.
        if (!centerText) return

        val drawables = compoundDrawables
        val leftDrawable = drawables[0]
        val topDrawable = drawables[1]
        val rightDrawable = drawables[2]
        val bottomDrawable = drawables[3]
        val text = text.toString()

        // 1. 计算text width
        val textWidth = paint.measureText(text, 0, text.length)

        // 2. 动态计算padding
        var totalDrawableWidth = 0
        var drawablePadding = 0

        // Only the left and right drawables affect width; each one present adds its intrinsic
        // width and one compoundDrawablePadding gap.
        if (leftDrawable != null) {
            totalDrawableWidth += leftDrawable.intrinsicWidth
            drawablePadding += compoundDrawablePadding
        }
        if (rightDrawable != null) {
            totalDrawableWidth += rightDrawable.intrinsicWidth
            drawablePadding += compoundDrawablePadding
        }

        val contentWidth = textWidth + totalDrawableWidth + drawablePadding
        // Example: width 300, text 100, one 40px left drawable and an 8px gap give content 148, so
        // each side gets (300 - 148) / 2 = 76.
        val realPadding = (width - contentWidth).toInt() / 2

        // Top and bottom padding are reset to 0 here.
        setPadding(realPadding, 0, realPadding, 0)
    }
}
