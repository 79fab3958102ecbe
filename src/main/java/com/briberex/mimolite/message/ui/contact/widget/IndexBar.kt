/*
 * Draws a vertical column of letters centered in the view's padded height and reports the letter
 * under the finger to onLetterChangeListener. onTouchEvent passes the touch y to selectLetterAt,
 * which turns it into an index stored in selectedIndex. onDraw reads that index to paint a circle
 * behind that letter and recolor it. The pressed flag is set on down and cleared on up or cancel,
 * and it adds the focused state to the drawable state so a state-aware background can react. Until
 * setLetters is called, nothing is drawn and touches select nothing.
 */
package com.briberex.mimolite.message.ui.contact.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import social.cyberflow.zapry.R
import unnamed.DimenUtil
import unnamed.DisplayUtil
import java.util.Locale

/**
 * 右侧索引栏
 */

class IndexBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    interface OnLetterChangeListener {
        fun onLetterChanged(letter: String);
    }

    /**
     * 字母变化监听器
     */
    var onLetterChangeListener: OnLetterChangeListener? = null;
    /**
     * 需要绘制的字母
     */
    private var letters: List<String>? = null

    /**
     * selectedIndex is not reset here, so a highlight only changes on the next touch.
     */
    fun setLetters(letters: List<String>) {
        this.letters = letters
        invalidate()
    }

    /**
     * 是否是按下状态
     */
    private var pressed: Boolean = false;

    /**
     * 选中的哪一个字母的索引
     */
    private var selectedIndex: Int = -1;

    /**
     * 选中时底部圆的颜色
     */
    private var circleColor: Int;

    /**
     * 未选中字母的颜色
     */
    private var normalColor: Int;

    /**
     * 选中字母的颜色
     */
    private var selectedTextColor: Int;

    /**
     * 可复用的存储字母边界的对象
     */
    private val textBounds = Rect();

    /**
     * 绘出时使用的画笔
     */
    private var drawPaint: Paint;

    /**
     * 当前有多少个可供绘制的高度
     */
    private val drawHeight: Int get() {
        return measuredHeight - paddingTop - paddingBottom
    }

    companion object {
        val STATE_FOCUSED = intArrayOf(android.R.attr.state_focused)
    }

    /**
     * 每个字母占的高度
     */
    private val drawCellHeight: Float get() {
        // The height is always divided by 27, whatever the list size, so every cell keeps the same
        // height and a shorter list sits centered with empty space around it. For a 540 px
        // drawable height, each cell is 20 px.
        return drawHeight * 1.0f / 27;
    }

    /**
     * 绘制区域顶部的Y坐标
     */
    private val drawTopY: Float get() {
        // This offset from the top padding centers the letter block. With 540 px and 10 letters it
        // is (540 - 10 * 20) / 2 = 170.
        return (drawHeight.toFloat() - drawCellHeight * (letters ?: listOf()).size) * 0.5f;
    }

    /**
     * Maps a view-relative y to a cell index and notifies the listener once per new cell. In the
     * 540 px, 10-letter example, y = paddingTop + 215 gives (215 - 170) / 20 = 2.25, which
     * truncates to index 2.
     */
    fun selectLetterAt(y: Float) {
        // Touches above the letter block select nothing.
        if (y < drawTopY + paddingTop) {
            return;
        }
        val position = ((y - drawTopY - paddingTop) / drawCellHeight).toInt();

        //防止重复选中
        if (position != selectedIndex) {
            onLetterChangeListener?.let {
                // Indexes past the last letter are ignored. selectedIndex changes only when a
                // listener is set and the index is valid, so without a listener nothing is
                // highlighted.
                if(letters!=null && position < letters!!.size){
                    it.onLetterChanged(letters!![position])
                    selectedIndex = position;
                }
            }
        }
    }

    /**
     * Reserves one extra slot so STATE_FOCUSED can be merged into the array while pressed.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (pressed) {
            View.mergeDrawableStates(drawableState, STATE_FOCUSED)
        }
        return drawableState
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        letters?.let {
            val width = measuredWidth
            for (i in letters!!.indices) {

                // Paint settings are reapplied for each letter, so this 13 dp bold size replaces
                // the text size set in init.
                drawPaint.typeface = Typeface.DEFAULT_BOLD; // 设置字体
                drawPaint.isAntiAlias = true;  // 设置抗锯齿
                drawPaint.textSize = DimenUtil.dpToPxF(13f);
                val letterItem = letters!![i].uppercase(Locale.getDefault())
                val textWidth = drawPaint.measureText(letterItem);
                drawPaint.getTextBounds(letterItem, 0, letterItem.length, textBounds)
                val textHeight = textBounds.height().toFloat();

                val cellTopY = drawTopY + paddingTop + drawCellHeight * i;
                val textLeftX = width * 0.5f - textWidth * 0.5f;
                // The baseline is the cell center plus half the measured glyph height, which
                // centers the glyph vertically in its cell.
                val textLeftY = cellTopY * 1 + drawCellHeight * 0.5f + textHeight * 0.5f;
                //选中
                if (selectedIndex == i) {
                    val circleCenterX = width * 0.5f;
                    val circleCenterY = (cellTopY * 1 + drawCellHeight * 0.5f);
                    // The circle is drawn before the letter so the letter stays on top. Its 10 dp
                    // radius does not depend on the cell height.
                    drawPaint.color = circleColor
                    drawPaint.strokeWidth = 5f
                    canvas.drawCircle(
                        circleCenterX, circleCenterY, DimenUtil.dpToPxF(10f), drawPaint
                    );
                }
                //绘制字母
                drawPaint.color = if (selectedIndex == i) selectedTextColor else normalColor;
                canvas.drawText(letterItem, textLeftX, textLeftY, drawPaint)


            }
        }


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Redraws on every event, so highlight changes from selectLetterAt or the reset below show
        // at once.
        invalidate();

        // Every event is reported as handled, including actions not listed below.
        var handled: Boolean = true;
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the gesture while the finger slides
                // along the bar.
                parent.requestDisallowInterceptTouchEvent(true)
                if (pressed) {
                    //sent again
                } else {
                    pressed = true;
                    refreshDrawableState();
                }
                selectLetterAt(event.y);
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressed) {
                    pressed = false;
                    refreshDrawableState();

                }
                //复位
                selectedIndex = -1;
                handled = true
            }
            // 移动中:
            MotionEvent.ACTION_MOVE -> {
                selectLetterAt(event.y);
                handled = true
            }
        }
        return handled
    }

    /**
     * 初始化画笔等
     */
    init {
        // Text size in whole pixels from the scaled density; onDraw later overrides it for each
        // letter.
        val textSize = Math.round(11f * DisplayUtil.scaledDensity + 0.5f).toFloat()

        // Each color comes from a theme attribute and falls back to 0 when the theme does not
        // define it.
        context.obtainStyledAttributes(
            intArrayOf(
                R.attr.mimoColorBlue1
            )
        ).let {
            circleColor = it.getColor(0, 0)
            it.recycle()
        }

        context.obtainStyledAttributes(
            intArrayOf(
                R.attr.mimoColorGray2
            )
        ).let {
            normalColor = it.getColor(0, 0)
            it.recycle()
        }

        context.obtainStyledAttributes(
            intArrayOf(
                R.attr.mimoColorBlack1
            )
        ).let {
            selectedTextColor = it.getColor(0, 0)
            it.recycle()
        }

        drawPaint = Paint().also {
            it.isAntiAlias = true;
            it.color = normalColor;
            it.textSize = textSize;
            it.typeface = Typeface.DEFAULT
        }
    }

}
