package com.briberex.mimolite.gallery

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.AnimationEndListener
import unnamed.MojitoViewAnimatorListener

/**
 * The gallery's page for one image (mojito's viewer, not served here): holds the image content and fades
 * it in on show; [animationEndListener] hears when the show animation ends.
 */
class MojitoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @JvmField
    var animationEndListener: AnimationEndListener? = null

    /** Fades the content in over [durationMs], then tells [animationEndListener]. */
    fun show(durationMs: Long = 250L) {
        alpha = 0f
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            addUpdateListener { alpha = it.animatedValue as Float }
            addListener(MojitoViewAnimatorListener(this@MojitoView))
            start()
        }
    }
}
