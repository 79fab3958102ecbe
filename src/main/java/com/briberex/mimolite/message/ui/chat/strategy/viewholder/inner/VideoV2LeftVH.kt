/*
 * Binds a video message bubble on the left-side layout: VideoContentController fills the preview
 * image and video view, and this holder draws the status strip under them. Both bind and
 * bindPartial pass the message to the controller and feed the integer it returns into
 * bindDownloadState, which shows either a remaining-time label or the download size, progress bar
 * and center overlay. Download tasks live in MediaDownloadManager.downloadTasks, keyed by msgKey,
 * so a task outlives rebinds of recycled holders. Taps on the tips row and the center overlay go
 * to onContentClick.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewVideoLeftBinding
import com.briberex.mimolite.message.manager.MediaDownLoadState
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.ChatPayload
import unnamed.MediaDownloadManager
import unnamed.VideoPlaybackController.TimeFormatter

class VideoV2LeftVH(
    val onMediaClick: (AbsContent.BaseMediaV2Content, View) -> Unit,
    val onContentClick: (ChatItem, View) -> Unit,
    val onContentLongClick: (ChatItem, View) -> Unit
) : BaseChatViewHolder<ItemMsgInnerViewVideoLeftBinding>() {

    /**
     * Built on first use, after inflation; it reads binding.root.parent, which is only set because
     * inflateBinding attaches the root to its parent.
     */
    private val controller by lazy {
        VideoContentController(
            binding.root.parent as View,
            binding.ivImage,
            binding.videoView,
            onMediaClick
        )
    }

    private val downloader by lazy {
        MediaDownloadManager
    }

    override fun inflateBinding(parent: ConstraintLayout): ViewBinding {
        // attachToRoot is true, so the root joins parent at once, and the controller's parent cast
        // works.
        return ItemMsgInnerViewVideoLeftBinding.inflate(
            LayoutInflater.from(parent.context), parent, true
        )
    }

    override fun getSizeRange(): Pair<Int, Int> {
        return 0 to 0
    }

    override fun bind(data: ChatMessage) {
        // bind passes true to the controller, while the LockExpire rebind in bindPartial passes
        // false.
        bindDownloadState(controller.bindData(data, true), data)
        binding.tipsLl.setOnClickListener {
            onContentClick(data, it)
        }
        binding.centerFl.setOnClickListener {
            onContentClick(data, it)
        }
    }

    override fun bindPartial(data: ChatMessage, payloads: List<Any>) {
        super.bindPartial(data, payloads)
        // Only the LockExpire payload rebinds the video and status; other payloads are left to the
        // base class.
        if (payloads.contains(ChatPayload.LockExpire)) {
            bindDownloadState(controller.bindData(data, false), data)
        }
    }

    fun bindDownloadState(
        diff: Int, data: ChatMessage
    ) {
        // Hidden up front so a recycled holder never keeps an old overlay; each branch shows it
        // again only when needed, and any other code just leaves it hidden.
        binding.centerFl.isVisible = false
        when (diff) {

            0 -> {
                showDuration()
            }

            1 -> {
                showDuration()
            }

            2 -> {
                val key = data.msgKey
                val content = data.content as AbsContent.VideoV2Content
                var downloadTask = downloader.downloadTasks[key]
                // Videos below 15 MB start downloading automatically
                if (downloadTask == null && (content.fileSize ?: 0L) < 15728640L) {
                    downloadTask = downloader.startDownload(
                        key, content.remotePath,
                        StoragePath.LocalDownloadDir,
                        false
                    )
                }
                binding.tipsRightIv.isVisible = false
                // With no task, the file is too large to auto-start, so the size and overlay
                // invite a manual start.
                if (downloadTask == null) {
                    binding.pbProgressFl.isVisible = false
                    binding.tipsTv.text = StorageManager.formatFileSize(content.fileSize ?: 0L)
                    binding.centerFl.isVisible = true
                    return
                }
                // getFormattedSize gets true only while DOWNLOADING; a PAUSE_PASSIVE task shows
                // its progress and is then started again.
                if (downloadTask.state == MediaDownLoadState.DOWNLOADING
                    || downloadTask.state == MediaDownLoadState.PAUSE_PASSIVE
                ) {
                    binding.pbProgressFl.isVisible = true
                    binding.pbProgress.progress = downloadTask.progress
                    binding.tipsTv.text = downloadTask.getFormattedSize(
                        downloadTask.state == MediaDownLoadState.DOWNLOADING,
                        content.fileSize
                    )
                    if (downloadTask.state == MediaDownLoadState.PAUSE_PASSIVE) {
                        downloader.startDownload(
                            key, content.remotePath,
                            StoragePath.LocalDownloadDir,
                            false
                        )
                    }
                } else if (downloadTask.state == MediaDownLoadState.PAUSE_HANDLE) {
                    // Paused by hand and failed tasks show the overlay but are not restarted.
                    binding.pbProgressFl.isVisible = false
                    binding.tipsTv.text = downloadTask.getFormattedSize(false, content.fileSize)
                    binding.centerFl.isVisible = true
                } else if (downloadTask.state == MediaDownLoadState.ERROR) {
                    binding.pbProgressFl.isVisible = false
                    binding.tipsTv.text = downloadTask.getFormattedSize(false, content.fileSize)
                    binding.centerFl.isVisible = true
                } else {
                    // Any other state hides the progress bar and shows only the size text.
                    binding.pbProgressFl.isVisible = false
                    binding.tipsTv.text =
                        downloadTask.getFormattedSize(false, content.fileSize)
                }
            }
        }
    }

    fun showDuration() {
        binding.pbProgressFl.isVisible = false
        binding.tipsRightIv.isVisible = true
        // The label shows remaining time: with duration 30000 and position 12000, 18000 is
        // formatted.
        binding.tipsTv.text =
            TimeFormatter.formatDuration(binding.videoView.duration - binding.videoView.currentPosition)
    }
}
