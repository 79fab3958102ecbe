/*
 * Keeps drags inside a WebView that sits in a scrolling parent. On down it asks the parent not to
 * intercept. On move it keeps that request for vertical drags and for horizontal drags up to 400
 * px from the down point, and hands the gesture back once a horizontal drag passes 400 px. Up and
 * cancel always release the parent. onTouchEvent repeats the move rule and calls performClick for
 * a tap that stayed under 20 px on both axes with no horizontal scroll, and both overrides still
 * pass every event on to WebView.
 */
package com.briberex.mimolite.community.ui.discover.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import kotlin.math.abs

/**
 * WebView 滑动与手势滑动冲突处理
 */
class ScrollConflictWebView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : WebView(context!!, attrs) {


    /**
     * The start point used by both overrides. It is updated only on down in onInterceptTouchEvent.
     */
    private var downX = 0f  //down下标
    private var downY = 0f
    /**
     * Raw pixel thresholds, not scaled for screen density.
     */
    private val touchSlop = 20 //拦截下标
    private val maxHorizontalDistance = 400 // 横向滑动的最大距离限制

    /**
     * Set once a horizontal drag passes the slop and reset only on down. While true it suppresses
     * performClick.
     */
    private var isScrolling = false //正在滑动

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isScrolling = false
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val disX = ev.x - downX
                val disY = ev.y - downY
                val xPos = abs(disX)
                val yPos = abs(disY)
                // Horizontal wins only when it dominates and exceeds 20 px. For example, dx 450
                // and dy 30 releases the parent, dx 150 and dy 30 keeps it blocked, and dx 10 and
                // dy 25 counts as vertical.
                if (xPos > yPos && abs(disX) > touchSlop) {
                    // 水平滑动，超过最大距离时交给父布局处理
                    isScrolling = true
                    if (abs(disX) > maxHorizontalDistance) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (abs(disY) > touchSlop) {
                    // WebView 垂直滑动，让 WebView 处理
                    parent.requestDisallowInterceptTouchEvent(true)
                }

            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Returns WebView's own answer and never forces interception.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val disX = event.x - downX
                val disY = event.y - downY
                if (abs(disX) > abs(disY) && abs(disX) > touchSlop) {
                    // 水平滑动，超过最大距离时交给父布局处理
                    isScrolling = true
                    if (abs(disX) > maxHorizontalDistance) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (abs(disY) > touchSlop) {
                    // WebView 垂直滑动，让 WebView 处理
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 判断是否是点击事件，手动触发 performClick()
                if (event.action == MotionEvent.ACTION_UP && abs(event.x - downX) < touchSlop && !isScrolling) {
                    if (abs(event.y - downY) < touchSlop) {
                        performClick()
                    }
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

}
