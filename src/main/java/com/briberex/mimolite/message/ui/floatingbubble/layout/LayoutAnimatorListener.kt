package com.briberex.mimolite.message.ui.floatingbubble.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Listens to a bubble's fade-out: once it has faded, the bubble leaves its parent. */
class LayoutAnimatorListener(private val layout: FloatingMessageBubbleItemLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layout.removeMySelf()
    }
}
