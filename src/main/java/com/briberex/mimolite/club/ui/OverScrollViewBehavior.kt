/*
 * Enlarges a header background image when the user keeps pulling down on an app bar that is
 * already fully expanded, then shrinks it back when the gesture ends. The first layout pass finds
 * the toolbar, the recycler view and the background view by tag or id and records their base
 * sizes. Nested pre-scroll events grow the over-scroll distance and scale the image from those
 * base sizes. The stop event either animates the scale back to 1 or resets it at once, depending
 * on whether a fast fling cleared the started flag. The isRestoring flag shared by both handlers
 * keeps new scrolls from scaling while a reset runs.
 */
package com.briberex.mimolite.club.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import social.cyberflow.zapry.R

import unnamed.ScaleAnimatorListener
import unnamed.ScaleResetRunnable
import unnamed.ScaleUpdateListener
import unnamed.TBOffsetChangedListener

import kotlin.math.max
import kotlin.math.min

class OverScrollViewBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    @JvmField var nestedScrollStarted = false
    @JvmField var appBarHeight = 0
    @JvmField var overScrollDistance = 0f
    @JvmField var detailBgView: View? = null
    @JvmField val toolbarTag = "toolbar"
    @JvmField var toolbar: Toolbar? = null
    @JvmField var isRestoring = false
    @JvmField var detailBgBaseHeight = 0
    @JvmField var detailBgBaseWidth = 0
    @JvmField var overScrollScale = 0f
    @JvmField var zoneRecyclerView: RecyclerView? = null

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        val superCallback = super.onLayoutChild(parent, abl, layoutDirection)
        if (this.toolbar == null) {
            this.toolbar = parent.findViewWithTag(this.toolbarTag)
            // The offset listener is added once, on the layout pass that finds the toolbar.
            this.toolbar?.let {
                abl.addOnOffsetChangedListener(TBOffsetChangedListener(it))
            }
        }
        if (this.zoneRecyclerView == null) {
            this.zoneRecyclerView = parent.findViewById(R.id.rv_tribe_zone_item)
        }
        // The base height and width are read only once, on the first layout pass that finds the
        // background view, so every later scale is computed from these sizes rather than from an
        // already-enlarged view.
        if (this.detailBgView == null) {
            val detailBgView = parent.findViewById<View>(R.id.iv_tribe_detail_bg)
            this.detailBgView = detailBgView
            if (detailBgView != null) {
                abl.clipChildren = false
                this.appBarHeight = abl.height
                this.detailBgBaseHeight = this.detailBgView?.height ?: 0
                this.detailBgBaseWidth = this.detailBgView?.width ?: 0
            }
        }
        return superCallback
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A downward fling faster than 5000 clears the flag, so onStopNestedScroll skips the
        // animation and snaps the scale back to 1 at once.
        if (velocityY > 5000f) {
            nestedScrollStarted = false
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // While a reset is running, scroll events fall through to nothing at all, neither scaling
        // nor moving the app bar.
        if(this.isRestoring) return
        val bg = this.detailBgView
        // Pulling down (dy < 0) counts once the bar's bottom reaches its full height, while
        // pushing up (dy > 0) counts only while the bar is still past it, so an upward scroll
        // first undoes the zoom.
        if (bg != null && ((dy < 0 && child.bottom >= this.appBarHeight) ||
                    (dy > 0 && child.bottom > this.appBarHeight))) {
            // Enlarge the background image while the app bar is pulled past its full height
            this.overScrollDistance = min(this.overScrollDistance + -dy, this.detailBgBaseWidth.toFloat())
            // The distance is capped at the base width, so the scale stays between 1 and 2. For
            // example, with a width of 1000 and a height of 500, a dy of -200 gives a distance of
            // 200 and a scale of 1.2, so the height becomes 600.
            this.overScrollScale = max(1.0f, (this.overScrollDistance / this.detailBgBaseWidth + 1.0f))
            ViewCompat.setScaleX(bg, this.overScrollScale)
            ViewCompat.setScaleY(bg, this.overScrollScale)
            val newHeight = (this.detailBgBaseHeight * this.overScrollScale).toInt()
            val layoutParams = bg.layoutParams
            layoutParams?.height = newHeight
            bg.layoutParams = layoutParams
            // The scrolling child is held at the top, and super is not called, so the app bar
            // itself does not move during the zoom.
            target.scrollY = 0
            return
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        this.nestedScrollStarted = true
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        // The reset runs only if some over-scroll is left; a distance pushed to zero or below by
        // upward scrolls is skipped.
        if (!this.isRestoring && this.overScrollDistance > 0f) {
            this.isRestoring = true
            this.overScrollDistance = 0f
            if (this.nestedScrollStarted) {
                val animator = ValueAnimator.ofFloat(this.overScrollScale, 1f)
                    .setDuration(300L)
                animator.interpolator = AccelerateDecelerateInterpolator()
                // In this branch isRestoring is left set here; only the else branch clears it in
                // this code.
                this.detailBgView?.let {
                    ViewCompat.postOnAnimation(it, ScaleResetRunnable(this, 1))
                }
                animator.addUpdateListener(ScaleUpdateListener(
                    this,
                    abl
                ))
                animator.addListener(ScaleAnimatorListener(
                    this
                ))
                animator.start()
            } else {
                ViewCompat.setScaleX(this.detailBgView!!, 1f)
                ViewCompat.setScaleY(this.detailBgView!!, 1f)
                // The bar's bottom is put back at the height recorded during layout.
                abl.bottom = this.appBarHeight
                this.isRestoring = false
            }
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }
}
