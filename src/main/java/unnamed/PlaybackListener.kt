package unnamed

import android.media.MediaPlayer
import com.briberex.mimolite.message.ui.chat.manager.VoicePlayMgr

/** Hears the end of [item]'s clip (played to its end or stopped): its row stops playing and its wave. */
class PlaybackListener(
    val messageId: String?,
    val item: ChatItem,
    val manager: VoicePlayMgr,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        item.setPlaying(false)
        manager.adapter.notifyItemChanged(manager.adapter.items.indexOf(item))
    }
}
