package unnamed

import android.view.View
import com.briberex.mimolite.common.storage.file.StoragePath
import com.briberex.mimolite.message.manager.MediaDownLoadState
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.ImageContentController
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.entity.sdk.BindViewArgs

/**
 * A tap on an image bubble: while its thumbnail still has to be fetched (and no fetch runs) the
 * fetch starts again; otherwise the image goes to the chat page's media viewer.
 */
internal class ImageContentClickListener(
    private val args: BindViewArgs,
    private val message: ChatMessage,
    private val controller: ImageContentController,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = message.content as? AbsContent.BaseMediaV2Content ?: return
        if (args.case == 2) {
            val task = MediaDownloadManager.downloadTasks[message.msgKey]
            if (task == null || task.state != MediaDownLoadState.FINISH) {
                if (task?.state != MediaDownLoadState.DOWNLOADING) {
                    MediaDownloadManager.startDownload(message.msgKey, content.thumbnailRemotePath.orEmpty(), StoragePath.LocalDownloadDir, false)
                }
                return
            }
        }
        controller.onClickMedia(content, v)
    }
}
