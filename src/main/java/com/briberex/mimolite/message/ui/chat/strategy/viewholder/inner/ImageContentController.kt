/*
 * Shows an image message's preview and its upload or download progress. bindData records the
 * message, resizes and loads the image only when rebindUi is true, then on each call sets the
 * progress indicator from the upload or download manager according to the bind args' case and
 * rebinds the click listener.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.View
import android.widget.ImageView
import com.briberex.mimolite.common.storage.file.StoragePath
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.widget.RoundImageView
import com.briberex.mimolite.message.manager.MediaDownLoadState
import com.briberex.mimolite.message.manager.MediaUploadManager
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.entity.sdk.BindViewArgs
import com.google.android.material.progressindicator.CircularProgressIndicator
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.Catching
import unnamed.DisplayUtil
import unnamed.Logger2
import unnamed.MediaDownloadManager
import unnamed.ViewClickBinder
import unnamed.ImageContentClickListener
import kotlin.math.roundToInt

public class ImageContentController(
    val rootView: View,
    val imageView: RoundImageView,
    val progressBar: CircularProgressIndicator,
    val onClickMedia: (b: AbsContent.BaseMediaV2Content, v: View) -> Unit
) {
    /**
     * Set at the start of each bindData call, so it holds the most recently bound message.
     */
    var boundMessage: ChatItem? = null

    val mediaDownloader =  MediaDownloadManager

    val uploadManager = MediaUploadManager


    public fun bindData(bindDataArg: ChatMessage, rebindUi: Boolean) {
        boundMessage = bindDataArg

        val content = bindDataArg.content as AbsContent.ImageV2Content
        val args: BindViewArgs = content.bindViewHolderArgs


        if (rebindUi) {
            // 大图，根据尺寸适应大小
            val rate = Catching.tryOrNull { content.height.toFloat() / content.width }?.takeUnless { it.isNaN() } ?: 1f
            // E.g. on a 1080 px wide screen, 1200x600 (ratio 0.5) gives 810x405, while 600x1800
            // (ratio 3) gets 45% width and a height capped at twice that: 486x972.
            var width  = (DisplayUtil.screenWidth * if (rate > 1)  0.45 else 0.75).toInt()
            var height = (width * if (rate > 2f) 2f else rate).roundToInt()
            imageView.layoutParams.width = width
            imageView.layoutParams.height= height

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            // Without a local thumbnail, only content.b64 is loaded, with no explicit size.
            if (args.localThumbnailPath != null) {
                GlideEngine.with().loadWithStyle(
                    imageView,
                    args.localThumbnailPath!!,
                    imageView,
                    ImageLoadStyle.SizedBytesStyle(width, height, content.b64)
                )
            } else {
                GlideEngine.with().loadDefault(imageView, content.b64, imageView)
            }
        }
        // 0：显示上传进度；1：隐藏进度；2：显示缩略图下载进度
        if (args.case == 0) {
            // Progress shows only while an upload task exists for this message key.
            val task = uploadManager.getUploadTask(bindDataArg.msgKey)
            if (task != null) {
                progressBar.progress = task.progress
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        } else if (args.case == 1) {
            progressBar.visibility = View.GONE
        } else if (args.case == 2){
            val key = bindDataArg.msgKey
            // Reuses a known download for the key, else starts a thumbnail download; a null state
            // hides the bar.
            var state = MediaDownloadManager.downloadTasks.get(key)
                ?: mediaDownloader.startDownload(key, content.thumbnailRemotePath.orEmpty(), StoragePath.LocalDownloadDir, false)

            Logger2.log("ImageV2VHController", "state=$state")
            if (state == null) {
                progressBar.visibility = View.GONE
            } else {
                // Visible only while DOWNLOADING; progress is copied in every state.
                progressBar.visibility = if (MediaDownLoadState.DOWNLOADING != state.state) View.GONE else View.VISIBLE
                progressBar.progress = state.progress
            }
        }

        // Rebound on every call, even when rebindUi is false.
        ViewClickBinder.bindClick(ImageContentClickListener(args, bindDataArg, this), rootView)
    }
}
