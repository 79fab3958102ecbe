/*
 * A Handler on the given looper that answers any message by sliding the activity's bottom button
 * layout up from one layout height below into place over ANIM_DURATION. It clears the activity's
 * bottomAnimating flag first, so the activity's scroll listener sees the button as idle again and
 * may start a new hide. It ignores msg.what, so any message posted to it shows the button.
 */
package com.briberex.mimolite.redenvelope.ui.redenvelope

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import unnamed.ShowEndListener

class BottomButtonHandler(
    private val activity: RedEnvelopeDetailActivity,
    looper: Looper
) : Handler(looper) {
    companion object {
        const val WhatMessage_HideBottomButton: Int = 1000
        /**
         * The activity waits this long after the last scroll event before this handler shows the
         * button.
         */
        const val SHOW_BOTTOM_BUTTON_DELAY = 1000L
        const val ANIM_DURATION = 500L
    }

    // Slides the bottom button back up into view
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val layoutBottomButton = activity.binding.layoutBottomButton
        activity.bottomAnimating = false
        val animator = ObjectAnimator.ofFloat(
            layoutBottomButton,
            View.TRANSLATION_Y,
            layoutBottomButton.height.toFloat(),
            0f
        )
        animator.duration = ANIM_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(ShowEndListener(layoutBottomButton))
        animator.start()
    }
}
