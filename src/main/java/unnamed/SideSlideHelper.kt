/*
 * Turns horizontal drags on a two-child FrameLayout into a swipe that slides the front child left
 * to reveal the back child, which trails it in from the right. onTouch records the down point,
 * computeTranslationX clamps each drag, and moveMainView moves both children. On up or cancel,
 * finishSlide snaps to fully open or closed and clears the gesture state (downPoint, isSliding).
 * ViewSlideManager is told on each down and whenever an item ends open.
 */
package unnamed

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.core.view.ViewConfigurationCompat

import kotlin.math.abs

import social.cyberflow.zapry.R

class SideSlideHelper(layout: FrameLayout): View.OnTouchListener {

    /**
     * Pixel distance the clamped translation must change by before a drag counts as a slide.
     */
    val touchSlop = ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(layout.context))
    /**
     * Child order matters: index 0 is revealed, index 1 is dragged, so the layout needs both
     * children before construction.
     */
    val backView:View = layout.getChildAt(0)
    val frontView:View = layout.getChildAt(1)
    var downPoint: PointF? = null
    var downTranslationX: Float = 0f
    var isSliding: Boolean = false
    var isOpen:Boolean = false

    init {
        backView.visibility = View.INVISIBLE
        layout.setOnTouchListener(this)
        layout.setTag(R.id.side_slide,this)
    }

    fun computeTranslationX(rawX: Float):Float {
        val down = downPoint ?: return 0f
        val offset = rawX - down.x
        // Clamped to [-backWidth, 0]; with width 100 and downTranslationX -100, a 30px right drag
        // gives -70, a 150px one gives 50, clamped to 0.
        var dstTransX = downTranslationX + offset
        if (dstTransX > 0) {
            dstTransX = 0f
        } else if (dstTransX < -backView.measuredWidth) {
            dstTransX = -backView.measuredWidth.toFloat()
        }
        AppLogger.log("SideSlideHelper", "getDstTranslationX $dstTransX")
        return dstTransX
    }

    fun moveMainView(transX: Float) {
        AppLogger.log("SideSlideHelper", "moveMainView $transX")

        frontView.translationX = transX
        // Keeps the back view's left edge on the front view's right edge: width 100, transX -40
        // puts it at 60.
        backView.translationX = (backView.measuredWidth + transX)
        backView.visibility = View.VISIBLE
    }

    fun finishSlide(view: View, open: Boolean) {
        AppLogger.log("SideSlideHelper", "onEnd $open")
        downPoint = null
        isSliding = false
        view.parent?.requestDisallowInterceptTouchEvent(false)
        view.isPressed = false

        val dstTranX = if (open) -1 * backView.measuredWidth.toFloat() else 0f
        isOpen = open
        moveMainView(dstTranX)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v ?: return false
        event ?: return false

        val log = when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> "ACTION_DOWN"
            MotionEvent.ACTION_MOVE -> "ACTION_MOVE"
            MotionEvent.ACTION_UP -> "ACTION_UP"
            MotionEvent.ACTION_CANCEL -> "ACTION_CANCEL"
            else -> "UNKNOWN"
        }
        AppLogger.log("SideSlideHelper", log)

        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(event.rawX, event.rawY)
                downTranslationX = frontView.translationX
                AppLogger.log("SideSlideHelper", "downTranslationX = $downTranslationX")
                v.parent?.requestDisallowInterceptTouchEvent(false)
                v.isPressed = true
                ViewSlideManager.closeOtherSlides(v)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Ignores moves with no active gesture, such as after finishSlide.
                downPoint ?: return false
                val dstTranX = computeTranslationX(event.rawX)
                // Measured on the clamped value, so dragging right on a closed item never starts a
                // slide.
                if (!isSliding && abs(dstTranX - downTranslationX) > touchSlop) {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    isSliding = true
                }
                if (isSliding) {
                    moveMainView(dstTranX)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                finishSlide(v, false)
                return true
            }
            MotionEvent.ACTION_UP -> {
                downPoint ?: return false
                val dstTranX = computeTranslationX(event.rawX)
                // More than half revealed counts as open; width 100 needs beyond -50, and odd
                // widths round the half down.
                val open = (abs(dstTranX) > backView.measuredWidth / 2)
                // a plain tap on an already open item closes it
                val dstOpen = (isSliding || !isOpen) && open
                if (dstOpen) {
                    ViewSlideManager.slidingViews.put(v, 1)
                }
                AppLogger.log("SideSlideHelper", "ACTION_UP $isSliding $isOpen $dstOpen")
                // Only a tap on a closed item is a click.
                if (!isSliding && !isOpen) {
                    v.performClick()
                }
                finishSlide(v, dstOpen)
                return true
            }
        }
        return false
    }
}
