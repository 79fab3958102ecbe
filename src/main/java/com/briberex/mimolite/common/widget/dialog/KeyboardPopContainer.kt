/*
 * Lifts this FrameLayout's content above the soft keyboard by animating its bottom margin to the
 * keyboard height. A KeyboardHeightListener registered on attach reports height changes. A
 * positive height locks measuring, then sets and animates the margin in lifecycleScope, then
 * unlocks on a later post. Zero clears the margin. lifecycleScope must be set before the keyboard
 * first shows, and layoutParams must be MarginLayoutParams.
 */
package com.briberex.mimolite.common.widget.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DisplayUtil

class KeyboardPopContainer
@JvmOverloads
constructor(
    context: Context,
) : FrameLayout(context) {

    companion object {
        const val defaultMargin: Int = 0
        fun KeyboardPopContainer.applyBottomMargin(margin: Int) {
            (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin
            // Reassigning the same params makes setLayoutParams request a new layout, so the
            // margin change takes effect.
            this.layoutParams = this.layoutParams
        }
    }

    /**
     * Reports the keyboard height as the difference between the largest visible frame seen so far
     * and the current one, once the visible frame drops below 80% of the screen height.
     */
    class KeyboardHeightListener(private val view: View, private val callback: (Int) -> Unit) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Tallest frame seen so far; while it is still 0 on the first layout, a frame under the
         * threshold reports its whole height.
         */
        private var screenHeight = 0
        private var lastOffset = 0
        override fun onGlobalLayout() {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val curHeight = r.height()

            // Example: display 2000, tallest frame 1900, keyboard frame 1100; since 1100 < 1600,
            // offset is 800, while a 1700 frame gives 0.
            val offset = if (curHeight < 0.8f * DisplayUtil.screenHeight) {
                Math.abs(curHeight - screenHeight)
            } else {
                0
            }

            AppLogger.log(
                "KeyboardPopContainer",
                "curHeight=$curHeight screenHeight=$screenHeight offset=$offset"
            )

            if (curHeight > screenHeight) {
                screenHeight = curHeight
            }

            // Reports only changes, so repeated layouts with the keyboard still up do not restart
            // the animation.
            if (offset != lastOffset) {
                callback(offset)
            }

            lastOffset = offset
        }
    }

    private lateinit var mgr: KeyboardHeightListener

    // Starts true, so the height stays pinned from the first measure until the first keyboard
    // report unlocks it.
    private var locked: Boolean = true

    lateinit var lifecycleScope: LifecycleCoroutineScope

    private var lastMeasuredHeight: Int = 0

    @Volatile
    private var animator: Animator? = null

    // Called by the ObjectAnimator through the "bottomMargin" property.
    @Keep
    private fun setBottomMargin(margin: Int) = applyBottomMargin(margin)

    private fun cancelAnimator() {
        runCatching {
            animator?.cancel()
            animator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mgr = KeyboardHeightListener(this) { offset ->
            if (offset > 0) {
                lifecycleScope.launch {
                    AppLogger.log("KeyboardPopContainer", "lockLayout true")
                    // Locks before the margin changes so the relayouts this causes keep the pinned
                    // height.
                    locked = true
                    requestLayout()

                    // The margin is set to the final offset first, then animated from 0 up to it
                    // over 200 ms.
                    applyBottomMargin(offset)
                    // Stops an earlier animation so it does not keep driving the margin.
                    cancelAnimator()
                    animator = ObjectAnimator.ofInt(this@KeyboardPopContainer, "bottomMargin", 0, offset).apply {
                        duration = 200
                        start()
                    }

                    // Unlocks after the queued work has run, so the next measure follows the
                    // parent's spec again.
                    post {
                        AppLogger.log("KeyboardPopContainer", "lockLayout false")
                        locked = false
                        requestLayout()
                    }

                }

            } else {
                // Keyboard gone: the margin returns to 0 without animation.
                cancelAnimator()
                applyBottomMargin(0)
            }
        }.apply {
            viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(mgr)
        // Stops a running animation so it no longer drives a detached view.
        cancelAnimator()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        AppLogger.log("KeyboardPopContainer", "onLayout $left $top $right $bottom")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val sHeightMode = when (heightMode) {
            MeasureSpec.AT_MOST -> "AT_MOST"
            MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
            MeasureSpec.EXACTLY -> "EXACTLY"
            else -> "?"
        }

        AppLogger.log("KeyboardPopContainer", "onMeasure locked=$locked ${MeasureSpec.getSize(heightMeasureSpec)} mode=$sHeightMode")

        // While locked, keep measuring with the largest height seen so far.
        val measureHeight = lastMeasuredHeight
        // Example: with a tallest measure of 1800 and a keyboard-shrunk spec of 1000 AT_MOST, a
        // locked pass measures against 1800 AT_MOST instead.
        if (locked && measureHeight > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureHeight, heightMode))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // lastMeasuredHeight only grows, so the pinned height is the tallest measure seen.
        if (measuredHeight > lastMeasuredHeight) {
            lastMeasuredHeight = measuredHeight
        }
        AppLogger.log("KeyboardPopContainer", "onMeasure height=$measuredHeight")
    }
}
