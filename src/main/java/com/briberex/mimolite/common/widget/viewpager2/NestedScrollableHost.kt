/*
 * Lets a scrollable first child inside a ViewPager2 take drags along the pager's axis while it can
 * still scroll that way, and hands them to the pager otherwise. Each intercept finds the nearest
 * ancestor ViewPager2 and toggles requestDisallowInterceptTouchEvent on the direct parent from the
 * drag direction. startX and startY are set on ACTION_DOWN and read on ACTION_MOVE.
 */
package com.briberex.mimolite.common.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class NestedScrollableHost(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    /**
     * Only the first child is checked. With no children, every scroll check is false and events
     * pass straight through.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View ?: return null
        while (v != null && v !is ViewPager2) v = v.parent as? View
        return v as? ViewPager2
    }

    /**
     * Content moves opposite to the finger, so delta's sign is negated. For example, delta 30
     * checks canScrollHorizontally(-1). Orientations other than the two ViewPager2 constants
     * throw.
     */
    fun canScrollInDirection(delta: Float, orientation: Int): Boolean = when (orientation) {
        ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(-Math.signum(delta).toInt())
            ?: false

        ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(-Math.signum(delta).toInt())
            ?: false

        else -> throw IllegalArgumentException()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentPager = getParentViewPager() ?: return super.onInterceptTouchEvent(ev)
        val pagerOrientation = parentPager.orientation
        // The child cannot scroll either way on the pager's axis, so the pager keeps normal
        // control.
        if (!(canScrollInDirection(-1f, pagerOrientation) || canScrollInDirection(
                1f, pagerOrientation
            ))
        ) return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x; startY = ev.y; parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX;
                val dy = ev.y - startY
                val isPagerVertical = pagerOrientation == ViewPager2.ORIENTATION_VERTICAL
                // The pager's own axis is halved. On a horizontal pager, dx 40 and dy 30 become 20
                // and 30, so the drag counts as cross-axis and the parent may intercept again.
                val scaledDx = (if (isPagerVertical) dx else dx * .5f).absoluteValue
                val scaledDy = (if (isPagerVertical) dy * .5f else dy).absoluteValue
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (!isPagerVertical == (scaledDy > scaledDx)) parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                    else {
                        if (canScrollInDirection(
                                if (isPagerVertical) dy else dx, pagerOrientation
                            )
                        ) parent.requestDisallowInterceptTouchEvent(true)
                        else parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
