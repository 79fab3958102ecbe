/*
 * Slides the recording area at the bottom vertically as an animation runs.
 */
package unnamed

import android.animation.ValueAnimator

import com.briberex.mimolite.message.ui.chat.layout.ChatInputVoiceBubbleLayout

/**
 * 语音气泡区域的动画监听器
 */
class VoiceBubbleAnimListener(private val layout: ChatInputVoiceBubbleLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Ratio 0 shifts the area down by its full height, and ratio 1 leaves it in place; height
        // 200 at ratio 0.25 gives 150.
        val ratio = animation.animatedValue as Float
        layout.binding.recordingBottomFl.translationY =
            layout.binding.recordingBottomFl.height * (1 - ratio)
    }
}
