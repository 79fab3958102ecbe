package unnamed

import android.view.View
import android.widget.TextView
import com.briberex.mimolite.message.ui.chat.layout.ChatItemVideoView
import social.cyberflow.zapry.R

/** Posted to the main thread by the chat videos' progress poll: shows a video row's remaining play time. */
class ViewAction(private val itemView: View?, private val kind: Int) : Runnable {
    override fun run() {
        val row = itemView ?: return
        val video = row.findViewById<ChatItemVideoView>(R.id.video_view) ?: return
        row.findViewById<TextView>(R.id.tips_tv)?.text =
            VideoPlaybackController.TimeFormatter.formatDuration(video.duration - video.currentPosition)
    }
}
