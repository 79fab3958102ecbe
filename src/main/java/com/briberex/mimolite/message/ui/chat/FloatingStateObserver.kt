/*
 * Maps overlay states onto the full-screen voice bubble. FourthVariant attaches the bubble to the
 * activity's decor view, ThirdVariant and SecondVariant pass their state to it, FirstVariant
 * detaches it, and null does nothing.
 */
package com.briberex.mimolite.message.ui.chat

import android.view.ViewGroup
import unnamed.MarkerVariant

internal class FloatingStateObserver(private val fragment: BottomInputFragment) :
    Function1<MarkerVariant?, Unit> {
    override fun invoke(state: MarkerVariant?) {
        if (state == null) {
            return
        }
        when {
            state == MarkerVariant.FourthVariant -> {
                val window = fragment.requireActivity().window
                val parent = window.decorView
                // Attaches the bubble only when it has no parent, because adding a view that
                // already has a parent throws IllegalStateException; a repeated FourthVariant
                // therefore does no harm.
                if (fragment.voiceRecordingCoverLayout.parent == null) {
                    (parent as ViewGroup).addView(fragment.voiceRecordingCoverLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }

            state == MarkerVariant.ThirdVariant -> {
                fragment.voiceRecordingCoverLayout.setState(state)
            }

            state == MarkerVariant.SecondVariant -> {
                fragment.voiceRecordingCoverLayout.setState(state)
            }

            state == MarkerVariant.FirstVariant -> {
                val window = fragment.requireActivity().window
                val parent = window.decorView
                (parent as ViewGroup).removeView(fragment.voiceRecordingCoverLayout)
            }
        }
    }
}
