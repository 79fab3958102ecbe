package unnamed

import android.view.View
import com.briberex.mimolite.message.manager.MediaUploadManager
import com.briberex.mimolite.message.manager.VideoCompressManager
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.VideoV2RightVH

/**
 * The button in the middle of a sent video: while the video is compressed or uploaded it stops that;
 * a video not uploaded yet goes to the row's click (the chat page sends it again).
 */
class CenterClickListener(
    private val kind: Int,
    private val holder: VideoV2RightVH,
    private val message: ChatMessage,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val key = message.msgKey
        when {
            VideoCompressManager.compressTasks.containsKey(key) -> VideoCompressManager.compressTasks.remove(key)?.future?.cancel(true)
            MediaUploadManager.getUploadTask(key) != null -> MediaUploadManager.stopUpload(key)
            else -> holder.onItemClick(message, v)
        }
    }
}
