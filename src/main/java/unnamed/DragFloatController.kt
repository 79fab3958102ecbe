/*
 * Turns touch events on a floating window into window position changes. On DOWN it records the
 * start point and computes X and Y bounds from the screen size, the config margins and the
 * navigation bar height. On MOVE it shifts the layout params by the finger delta, clamps them,
 * applies the configured side pattern and pushes the layout to the WindowManager. On UP or CANCEL
 * it may animate the window to a bound. The bounds and start point are fields shared by these
 * phases, so a DOWN must come before MOVE and UP; config.hasMoved records whether the drag
 * threshold was passed.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.briberex.mimolite.common.dragfloat.data.ShowPattern
import com.briberex.mimolite.common.dragfloat.data.SidePattern

import kotlin.math.max
import kotlin.math.min

/**
 * 拖拽控制器
 */

class DragFloatController(
    private val appContext: Context,
    private val config: FloatConfig
) {

    /**
     * Screen size is captured on each ACTION_DOWN, and later MOVE and UP steps use these stored
     * values.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Allowed range for params.x and params.y, recomputed on every ACTION_DOWN from the config
     * margins.
     */
    private var minX: Int = 0
    private var minY: Int = 0
    private var maxX: Int = 0
    private var maxY: Int = 0

    /**
     * Raw coordinates of the last processed point; MOVE resets them after each update, so each
     * step applies only the delta since the previous one.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    // 用于自动吸附的
    private var deltaLeft: Int = 0
    private var deltaRight: Int = 0
    private var deltaTop: Int = 0
    private var deltaBottom: Int = 0
    /**
     * Smaller edge distance per axis; comparing minDeltaX with minDeltaY picks whether the snap is
     * horizontal or vertical.
     */
    private var minDeltaX: Int = 0
    private var minDeltaY: Int = 0

    /**
     * Holds the navigation bar dimension when the view's on-screen Y is greater than params.y, and
     * 0 otherwise; it lowers maxTop and limits how far negative Y may go in full screen.
     */
    private var statusBarHeight = 0

    // y坐标最大值
    private var maxTop = 0

    private val viewRect = Rect()
    /**
     * Reused on every ACTION_DOWN as the output array for getLocationOnScreen.
     */
    private val screenLocation = IntArray(2)

    /**
     * 触摸事件处理
     */
    fun handleTouch(
        touchView: View,
        c: DragFloatView,
        event: MotionEvent,
        manager: WindowManager,
        params: WindowManager.LayoutParams
    ) {
        // A disabled or locked controller ignores the event and clears hasMoved, so the flag reads
        // false for this gesture.
        if (!config.enabled || config.locked) {
            config.hasMoved = false
            return
        }
        // Masking with ACTION_MASK drops the pointer index bits, so multi-touch down and up events
        // still match.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                config.hasMoved = false
                downRawX = event.rawX
                downRawY = event.rawY
                screenWidth = DisplayUtil.screenWidth
                screenHeight = config.screenInfo.getScreenHeight(appContext)
                c.getLocationOnScreen(screenLocation)
                // If the view sits lower on screen than its params.y, the navigation bar height is
                // taken as that offset.
                statusBarHeight = if (screenLocation[1] > params.y) getNavigationBarHeight(c) else 0
                maxTop = screenHeight - c.height - statusBarHeight
                minX = max(0, config.marginLeft)
                // marginRight is treated as a right edge coordinate, so subtracting the width
                // gives the largest left X: a 1080 wide screen, marginRight 2000 and width 200
                // give maxX 880.
                maxX = min(screenWidth, config.marginRight) - c.width
                // In the current-activity pattern the top bound is pushed down by the bar height
                // unless full screen; in other patterns it is pulled up by it only in full screen.
                minY =
                    when (config.showPattern) {
                        ShowPattern.CURRENT_ACTIVITY -> {
                            config.marginTop + if (!config.fullScreen) getNavigationBarHeight(c) else 0
                        }
                        else -> {
                            config.marginTop - if (config.fullScreen) getNavigationBarHeight(c) else 0
                        }
                    }
                // maxY applies the matching bar correction to marginBottom, treated as a bottom
                // edge, subtracts the view height and never exceeds maxTop.
                maxY =
                    when (config.showPattern) {
                        ShowPattern.CURRENT_ACTIVITY -> {
                            if (config.fullScreen) {
                                min(maxTop, config.marginBottom - c.height)
                            } else {
                                min(
                                    maxTop, config.marginBottom + getNavigationBarHeight(c) - c.height
                                )
                            }
                        }
                        else -> {
                            if (config.fullScreen) {
                                min(
                                    maxTop, config.marginBottom - getNavigationBarHeight(c) - c.height
                                )
                            } else {
                                min(maxTop, config.marginBottom - c.height)
                            }
                        }
                    }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.rawX - downRawX
                val moveY = event.rawY - downRawY
                // Movement is ignored until the squared distance from the down point reaches 81 (9
                // pixels): an offset of 5,7 gives 74 and is dropped, while 6,7 gives 85 and starts
                // the drag.
                if (!config.hasMoved && moveX * moveX + moveY * moveY < 81) {
                    return
                }
                config.hasMoved = true
                // Adds the delta since the last processed point to the current window position;
                // toInt drops fractional pixels.
                var newX = params.x + moveX.toInt()
                var newY = params.y + moveY.toInt()

                // X
                newX =
                    when {
                        newX < minX -> minX // 小于最小值
                        newX > maxX -> maxX
                        else -> newX
                    }

                // Y
                if (config.showPattern == ShowPattern.CURRENT_ACTIVITY &&
                    newY < getNavigationBarHeight(c) &&
                    !config.fullScreen
                ) {
                    // Within the current activity and not in full screen, Y may not go above the
                    // bar height.
                    newY = getNavigationBarHeight(c)
                }
                // Checks run in order, so minY wins first: with minY 0 and newY -30 the result is
                // 0. The negative-Y floor only applies when minY is itself negative.
                newY =
                    when {
                        newY < minY -> minY
                        newY < 0 -> if (!config.fullScreen) 0 else max(-statusBarHeight, newY)
                        newY > maxY -> maxY
                        else -> newY
                    }

                // Fixed side patterns override one axis after clamping, while the AUTO patterns
                // choose a side from the finger position, not the window position.
                when (config.sidePattern) {
                    SidePattern.LEFT -> newX = 0
                    SidePattern.RIGHT -> newX = screenWidth - c.width
                    SidePattern.TOP -> newY = 0
                    SidePattern.BOTTOM -> newY = maxTop
                    SidePattern.AUTO_HORIZONTAL -> {
                        // A finger on the right half of the screen pins the view to the right
                        // edge; otherwise it goes to the left edge.
                        newX = if ((event.rawX * 2) > screenWidth) screenWidth - c.width else 0
                    }
                    SidePattern.AUTO_VERTICAL -> {
                        // 减去顶部被划走的高度
                        newY = if ((event.rawY - viewRect.top) * 2 > screenHeight)
                            screenHeight - c.height
                        else 0
                    }
                    SidePattern.AUTO_SIDE -> {
                        deltaLeft = event.rawX.toInt()
                        deltaRight = screenWidth - event.rawX.toInt()
                        deltaTop = event.rawY.toInt() - viewRect.top
                        deltaBottom = viewRect.top + screenHeight - event.rawY.toInt()
                        minDeltaX = min(deltaLeft, deltaRight)
                        minDeltaY = min(deltaTop, deltaBottom)
                        // The axis with the nearer edge wins, and ties go to the vertical axis; on
                        // a 1080 wide screen a finger at x 100 gives deltaLeft 100 and deltaRight
                        // 980.
                        if (minDeltaX < minDeltaY) {
                            if (deltaLeft == minDeltaX) {
                                newX = 0
                            } else {
                                newX = screenWidth - c.width
                            }
                        } else {
                            if (deltaTop == minDeltaY) {
                                newY = 0
                            } else {
                                newY = maxTop
                            }
                        }
                    }
                    else -> {}
                }
                // Writes the final position into the shared params and applies it, then makes this
                // point the base for the next delta.
                params.x = newX
                params.y = newY
                manager.updateViewLayout(c, params)
                // 记录当前坐标
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A gesture that never passed the 9 pixel threshold gets no snap animation.
                if (!config.hasMoved) return
                // 自动吸附
                when (config.sidePattern) {
                    SidePattern.RESULT_LEFT,
                    SidePattern.RESULT_RIGHT,
                    SidePattern.RESULT_TOP,
                    SidePattern.RESULT_BOTTOM,
                    SidePattern.RESULT_HORIZONTAL,
                    SidePattern.RESULT_VERTICAL,
                    SidePattern.RESULT_SIDE -> {
                        // 开始动画
                        deltaLeft = params.x - minX
                        // Together with deltaLeft these are the distances from the window to each
                        // bound; params.x + deltaRight therefore equals maxX.
                        deltaRight = maxX - params.x
                        deltaTop = params.y - minY
                        deltaBottom = maxY - params.y
                        minDeltaX = min(deltaLeft, deltaRight)
                        minDeltaY = min(deltaTop, deltaBottom)
                        var isX = false // 是否X方向自动吸附
                        val des: Int
                        // Picks the target and axis. For example, RESULT_SIDE with x 100 in 0..880
                        // and y 600 in 80..1500 gives minDeltaX 100 against minDeltaY 520, so x
                        // animates to 0.
                        when (config.sidePattern) {
                            SidePattern.RESULT_LEFT -> {
                                des = minX
                                isX = true
                            }
                            SidePattern.RESULT_RIGHT -> {
                                des = params.x + deltaRight
                                isX = true
                            }
                            SidePattern.RESULT_TOP -> {
                                des = minY
                            }
                            SidePattern.RESULT_BOTTOM -> {
                                des = maxY
                            }
                            SidePattern.RESULT_HORIZONTAL -> {
                                if (deltaLeft < deltaRight) {
                                    des = minX
                                    isX = true
                                } else {
                                    des = params.x + deltaRight
                                    isX = true
                                }
                            }
                            SidePattern.RESULT_VERTICAL -> {
                                des = if (deltaTop < deltaBottom) minY else maxY
                            }
                            SidePattern.RESULT_SIDE -> {
                                if (minDeltaX < minDeltaY) {
                                    if (deltaLeft < deltaRight) {
                                        des = minX
                                        isX = true
                                    } else {
                                        des = params.x + deltaRight
                                        isX = true
                                    }
                                } else {
                                    des = if (deltaTop < deltaBottom) minY else maxY
                                }
                            }
                            else -> return
                        }
                        // Animates from the current coordinate on the chosen axis to des. The
                        // update listener receives the axis flag, the shared params, the manager,
                        // the view and the animator; DragAnimatorListener receives this controller
                        // and the view.
                        val animator = ValueAnimator.ofInt(if (isX) params.x else params.y, des)
                        val mIsX = isX
                        animator.addUpdateListener(
                            DragAnimatorUpdateListener(
                                mIsX,
                                params,
                                manager,
                                c,
                                animator
                            )
                        )
                        animator.addListener(DragAnimatorListener(this, c))
                        animator.start()
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getNavigationBarHeight(view: DragFloatView): Int {
            val context: Context = view.context
            // Looks up the platform navigation_bar_height dimension by name; getIdentifier returns
            // 0 when the resource is absent, and then the height is 0.
            val resourceId =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId)
            else 0
        }
    }

}
