package unnamed

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briberex.mimolite.sdk.im.api.AbsContent
import kotlin.math.min

/**
 * Draws a voice message bubble: its length in seconds, a bubble that grows with the length (up to
 * 60 s), and the wave that animates while the clip plays. A tap on the bubble hands the message to
 * [onClickBubble] (the chat page plays or stops it).
 */
class AudioVHController(
    private val context: Context,
    private val tvText: TextView,
    private val ivWave: ImageView,
    private val bubbleView: View,
    private val onClickBubble: (ChatItem) -> Unit,
) {
    fun bind(item: ChatMessage) {
        val content = item.content as? AbsContent.VoiceContent ?: return
        val seconds = content.length.coerceAtLeast(0)
        tvText.text = "$seconds\""
        val density = context.resources.displayMetrics.density
        bubbleView.minimumWidth = ((MIN_WIDTH_DP + min(seconds, MAX_SECONDS) * WIDTH_PER_SECOND_DP) * density).toInt()
        (ivWave.drawable as? AnimationDrawable)?.let { wave ->
            if (item.showAnimation) wave.start() else { wave.stop(); wave.selectDrawable(0) }
        }
        ivWave.isActivated = item.isVoicePlaying
        ViewClickBinder.bindClick({ onClickBubble(item) }, bubbleView)
    }

    private companion object {
        const val MIN_WIDTH_DP = 60
        const val WIDTH_PER_SECOND_DP = 2
        const val MAX_SECONDS = 60
    }
}
