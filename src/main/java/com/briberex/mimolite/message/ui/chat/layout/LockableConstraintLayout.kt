/*
 * onMeasure saves each unlocked measured height and, while locked, forces an EXACTLY spec of that
 * saved height. lockRunnable sets the lock and asks for a new layout on the main looper's handler.
 * Detaching from the window removes any pending lockRunnable.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.printLog

/**
 * ConstraintLayout whose height stays fixed at the last unlocked measurement while locked. It
 * starts unlocked.
 */
internal class LockableConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "LockableConstraintLayout"
    }

    private var locked = false
    private var lockedHeight = 0

    private val handler = Handler(Looper.getMainLooper())
    /**
     * requestLayout is needed so that the next measure pass uses the locked height.
     */
    private val lockRunnable = {
        printLog(TAG, "lock")
        locked = true
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In the layout editor, it measures normally and skips both locking and logging.
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val finalHeightMeasureSpec = if (locked) {
                // Example: if the last unlocked measure gave 800px and the parent now offers 500px
                // AT_MOST, the layout is still measured at exactly 800px.
                MeasureSpec.makeMeasureSpec(lockedHeight, MeasureSpec.EXACTLY)
            } else heightMeasureSpec
            super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
            if (!locked) {
                // Saved after super.onMeasure so it holds the final measured height.
                lockedHeight = measuredHeight
            }
            printLog(TAG, "height = $measuredHeight")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending lock so it cannot run after the view has left the window.
        handler.removeCallbacks(lockRunnable)
    }
}
