package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.briberex.mimolite.message.databinding.LayoutChatInputAudioBubbleBinding
import social.cyberflow.zapry.R
import unnamed.MarkerVariant

/**
 * The full-screen overlay shown while a voice message is recorded: the elapsed time, the countdown
 * before the 60 s limit, and whether releasing the finger sends or cancels.
 */
class ChatInputVoiceBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutChatInputAudioBubbleBinding =
        LayoutChatInputAudioBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setState(MarkerVariant.ThirdVariant)
        setDuration(0L)
    }

    /** Shows the elapsed seconds; in the last ten seconds before 60 the auto-stop countdown shows too. */
    fun setDuration(seconds: Long) {
        binding.tvDuration.text = String.format("%d:%02d", seconds / 60, seconds % 60)
        val left = MAX_SECONDS - seconds
        if (left in 1..10) {
            binding.tvAutoStopTips.visibility = View.VISIBLE
            binding.tvAutoStopTips.text = resources.getString(R.string.voice_auto_stop_in, left)
        } else {
            binding.tvAutoStopTips.visibility = View.GONE
        }
    }

    /** SecondVariant: the finger left the button, releasing cancels; any other: releasing sends. */
    fun setState(state: MarkerVariant) {
        val cancelling = state == MarkerVariant.SecondVariant
        binding.recordReleaseIv.isSelected = cancelling
        binding.recordReleaseAboveTv.visibility = if (cancelling) View.VISIBLE else View.INVISIBLE
        binding.recordReleaseAboveTv.setText(R.string.voice_release_to_cancel)
        binding.recordReleaseBottomTv.setText(
            if (cancelling) R.string.voice_release_to_cancel else R.string.voice_release_to_send
        )
    }

    private companion object {
        const val MAX_SECONDS = 60L
    }
}
