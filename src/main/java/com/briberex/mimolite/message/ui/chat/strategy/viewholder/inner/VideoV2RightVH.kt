/*
 * Renders an outgoing video message in a chat list, pairing the display from
 * VideoContentController with an upload-status overlay. Both bind and a REFRESH partial bind pass
 * the message to the controller, and its integer result selects the overlay branch in
 * bindUploadState. For result 0 the overlay is chosen in a fixed order: an active compression task
 * first, then an active upload task, then the stored message status. The controller is built
 * lazily from the binding, so it is first created when bind runs, after inflateBinding has
 * attached the layout.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewVideoRightBinding
import com.briberex.mimolite.message.manager.MediaUploadManager
import com.briberex.mimolite.message.manager.VideoCompressManager
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.BaseChatViewHolder
import unnamed.CenterClickListener
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.ChatPayload
import unnamed.VideoPlaybackController
import java.io.File

class VideoV2RightVH(val onMediaClick: (AbsContent.BaseMediaV2Content, View) -> Unit, val onItemClick: (ChatItem, View) -> Unit) : BaseChatViewHolder<ItemMsgInnerViewVideoRightBinding>() {
    /**
     * Built on first use from the attached layout's parent container, the image view and the video
     * view. The same instance serves every later bind of this holder.
     */
    private val controller by lazy { VideoContentController(binding.root.parent as View, binding.ivImage, binding.videoView, onMediaClick) }
    private val uploader by lazy { MediaUploadManager }
    private val compressor by lazy { VideoCompressManager }

    override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewVideoRightBinding.inflate(LayoutInflater.from(layout.context), layout, true)
    }

    override fun bind(message: ChatMessage) {
        // bindData receives true on a full bind and false on a REFRESH partial bind. Its return
        // value picks the overlay branch.
        bindUploadState(controller.bindData(message, true), message)
        // Clicks on the center control are handled by CenterClickListener, which receives this
        // holder and the current message.
        binding.centerFl.setOnClickListener(CenterClickListener(2, this, message))
    }

    override fun bindPartial(message: ChatMessage, payloads: List<Any>) {
        super.bindPartial(message, payloads)
        // Payloads without REFRESH get only the base partial handling and keep the current
        // overlay.
        if(payloads.contains(ChatPayload.REFRESH)) bindUploadState(controller.bindData(message, false), message)
    }

    override fun getSizeRange(): Pair<Int, Int> = Pair(0, 0)

    override fun isImageRight(): Boolean {
        return true
    }

    override fun getImageView(): ImageView {
        return binding.ivAckRead
    }


    /**
     * Each branch sets visibility explicitly because a reused holder keeps whatever the previous
     * message left on these views.
     */
    private fun bindUploadState(state: Int, message: ChatMessage) {
        when (state) {
            0 -> {
                // A compression task for this msgKey takes priority over any upload task or
                // status. The progress bar is indeterminate because no progress value is read
                // here.
                if(compressor.compressTasks.containsKey(message.msgKey)) {
                    AppLogger.d("dq", "视频在压缩中")
                    binding.tipsTv.text = binding.tipsTv.context.getString(R.string.session_processing)
                    binding.tipsTv.visibility = View.VISIBLE
                    binding.tipsRightIv.visibility = View.GONE
                    binding.coverGrayBg.visibility = View.VISIBLE
                    binding.centerFl.visibility = View.VISIBLE
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.pbProgress.isIndeterminate = true
                    binding.centerIv.visibility = View.VISIBLE
                    binding.centerIv.setImageResource(R.drawable.chat_item_video_close)
                    return
                }

                //存在上传任务
                val task = uploader.getUploadTask(message.msgKey)
                // Without an upload task, the message status decides the overlay. SUCCESS shows
                // the remaining play time. INPROGRESS shows the sending text without the center
                // control. Any other status shows the file size with an upload icon.
                if (task == null) {
                    val absMessage = message.message
                    if (absMessage.status == MsgStatus.SUCCESS ) {
                        //发送成功,显示右侧icon和剩余播放时长
                        showRemainingTime()
                    } else if (absMessage.status == MsgStatus.INPROGRESS) {
                        binding.tipsTv.text = binding.tipsTv.context.getString(R.string.message_list_sending)
                        binding.tipsTv.visibility = View.VISIBLE
                        binding.tipsRightIv.visibility = View.GONE
                        binding.coverGrayBg.visibility = View.VISIBLE
                        binding.centerFl.visibility = View.GONE
                    } else {
                        //未上传,显示文件大小和上传按钮
                        val content = message.content as AbsContent.VideoV2Content
                        var fileSize = content.fileSize
                        // A null or zero fileSize falls back to the local file's length, which is
                        // 0 if the file does not exist.
                        if (fileSize == null || fileSize == 0L) {
                            fileSize = File(content.localPath).length()
                        }
                        binding.tipsTv.text = StorageManager.formatFileSize(fileSize)
                        binding.tipsTv.visibility = View.VISIBLE
                        binding.tipsRightIv.visibility = View.GONE
                        binding.coverGrayBg.visibility = View.VISIBLE
                        binding.centerFl.visibility = View.VISIBLE
                        binding.pbProgress.visibility = View.GONE
                        binding.centerIv.visibility = View.VISIBLE
                        binding.centerIv.setImageResource(R.drawable.chat_item_video_upload)
                    }
                } else {
                    //正在上传
                    binding.tipsTv.text = "${StorageManager.formatFileSize(task.uploaded.toLong())}/${StorageManager.formatFileSize(task.total.toLong())}"
                    binding.tipsTv.visibility = View.VISIBLE
                    binding.tipsRightIv.visibility = View.GONE
                    binding.coverGrayBg.visibility = View.VISIBLE
                    binding.centerFl.visibility = View.VISIBLE
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.pbProgress.isIndeterminate = false
                    // The bar is determinate and follows task.progress. The text shows uploaded
                    // over total: for example, 524288 and 1048576 are each passed through
                    // formatFileSize and joined with a slash.
                    binding.pbProgress.progress = task.progress
                    binding.centerIv.visibility = View.VISIBLE
                    binding.centerIv.setImageResource(R.drawable.chat_item_video_close)
                }
            }

            1 -> {
                AppLogger.d("dq", "防护性代码 1")
                // State 1 hides the center control and shows the remaining play time.
                binding.centerFl.visibility = View.GONE
                val mediaPlayer = binding.videoView.mediaPlayer
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) showRemainingTime()
                else showRemainingTime()
            }
            // State 2 shows the upload icon over the gray cover with no text.
            2 -> {
                AppLogger.d("dq", "防护性代码 2")
                // 显示上传按钮
                showUploadButton()
            }
        }
    }

    /**
     * Sets only the views listed here, so pbProgress and centerIv keep whatever visibility they
     * had before.
     */
    private fun  showUploadButton() {
        // 显示上传按钮
        binding.centerFl.visibility = View.VISIBLE
        binding.centerIv.setImageResource(R.drawable.chat_item_video_upload)
        binding.tipsTv.visibility = View.GONE
        binding.tipsRightIv.visibility = View.GONE
        binding.coverGrayBg.visibility = View.VISIBLE
    }

    private fun showRemainingTime() {
        binding.centerFl.visibility = View.GONE
        binding.tipsTv.visibility = View.VISIBLE
        binding.coverGrayBg.visibility = View.GONE
        binding.tipsRightIv.visibility = View.VISIBLE
        // Remaining time is duration minus currentPosition. For example, a duration of 10000 and a
        // position of 4000 pass 6000 to formatDuration.
        binding.tipsTv.text = VideoPlaybackController.TimeFormatter.formatDuration((binding.videoView.duration - binding.videoView.currentPosition).toLong())
    }
}
