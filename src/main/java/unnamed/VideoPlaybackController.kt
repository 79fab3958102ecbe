/*
 * Auto-plays muted, looping video messages in a chat RecyclerView. playVisibleVideos walks the
 * visible rows from the bottom up and calls playVideo on each. playVideo attaches an
 * ExoMediaPlayer to the row's ChatItemVideoView, prepares and starts it, and starts one shared 500
 * ms ProgressPollTask. That task fires on the Timer thread but posts its work through handler,
 * then posts a ViewAction for each visible video row. recyclerView and handler must be set first,
 * and with no handler the polling does nothing.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.ui.chat.layout.ChatItemVideoView
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.constant.MsgType
import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import social.cyberflow.zapry.R

/**
 * 消息视频播放器
 */
class VideoPlaybackController {

    /**
     * This view must use a LinearLayoutManager and a ChatListAdapter, since both are cast without
     * a check.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var handler: Handler? = null

    /**
     * Created on the first playVideo call and kept, so together with progressTask there is a
     * single poll schedule.
     */
    @JvmField
    var timer: Timer? = null

    @JvmField
    var progressTask: ProgressPollTask? = null

    companion object {
        /**
         * Only VIDEO_V2 rows with initialized data are touched. Leaving the screen stops the view
         * and drops its media player, so playVideo builds a new one later. Entering the screen
         * restarts the view only if the holder still has an adapter position.
         */
        @JvmStatic
        fun updateVideoState(adapterViewHolder: BaseMessageViewHolder, isOutOfSight: Boolean) {
            if (adapterViewHolder.isDataInitialized()) {
                val chatItem = adapterViewHolder.data
                chatItem.run {
                    if (msgType == MsgType.VIDEO_V2) {
                        if (isOutOfSight) {
                            // 移出屏幕：停止播放并解除播放器
                            val videoView = adapterViewHolder.itemView.findViewById<ChatItemVideoView?>(R.id.video_view)
                            videoView?.stopAndPause()
                            videoView?.mediaPlayer = null
                        } else {
                            // 位于屏幕内：开始播放
                            if (adapterViewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                                return
                            }
                            val videoView = adapterViewHolder.itemView.findViewById<ChatItemVideoView?>(R.id.video_view)
                            videoView?.start()
                        }
                    }
                }
            }
        }
    }

    fun playVisibleVideos(context: Context) {
        // This throws if recyclerView is null or its layout manager is not a LinearLayoutManager,
        // because the cast is unchecked for null.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
            val items = (recyclerView?.adapter as ChatListAdapter).items
            // For example, first 3 and last 6 give range 3, so positions 6, 5, 4 and 3 are tried
            // in that order, and positions past the end of items are skipped.
            val range = lastVisibleItem - firstVisibleItem
            for (i in range downTo 0) { // 从屏幕底部显示的开始循环
                val adapterPosition = i + firstVisibleItem
                if (adapterPosition < items.size) {
                    val chatItem: ChatMessage = items[adapterPosition]
                    val itemView = recyclerView?.findViewHolderForAdapterPosition(adapterPosition)?.itemView
                    playVideo(context, chatItem, itemView)
                }
            }
        }
    }

    fun playVideo(context: Context?, ec: ChatItem, view: View?) {
        // For a video message the content must be VideoV2Content, or the cast throws.
        if (ec.msgType == MsgType.VIDEO_V2 && context != null) {
            val content = ec.content as AbsContent.VideoV2Content
            val args = content.bindViewHolderArgs
            // A row passes only when args.case is 1, or when it is 0 and the status is SUCCESS;
            // any other row is logged and skipped.
            if (args.case != 1 && (args.case != 0 || ec.status != MsgStatus.SUCCESS)) {
                AppLogger.log("dq", " 因为args被拦截")
                return
            }
            val videoView = view?.findViewById<ChatItemVideoView?>(R.id.video_view) ?: return
            val player = videoView.player
            // A view that is already playing is left alone, so repeated calls don't reload its
            // source.
            if (player?.isPlaying() == true) {
                AppLogger.log("dq", "因为isPlaying被拦截")
                return
            }

            AppLogger.log("dq", "马上要播播放")
            // The player is reused across calls until updateVideoState clears it.
            if (videoView.mediaPlayer == null) {
                videoView.mediaPlayer = ExoMediaPlayer(context)
            }

            val mediaSource = MediaSourceBuilder(context, args.videoDownloadedPath ?: "")
                .apply {
                    isLooping = true
                }
                .build()
            val exoMediaPlayer = videoView.mediaPlayer as ExoMediaPlayer
            exoMediaPlayer.mediaSource = mediaSource
            exoMediaPlayer.playerState.value = PlayerState.PreparingState
            // The view is initialised only while its state kind is below 16, and prepare is
            // further limited to the four listed states.
            if (videoView.playerState.kind < 16) {
                Log.d(videoView.logTag, "prepare() called")
                videoView.initPlayer()

                val state = videoView.playerState
                if (state == PlayerState.PreparingState ||
                    state == PlayerState.PreparedState ||
                    state == PlayerState.IdleState ||
                    state == PlayerState.ErrorState
                ) {
                    videoView.player?.prepare()
                }
            }


            // Playback is always muted, and start runs only from Ready, Seeking, Paused or Idle.
            videoView.setVolume(0f)
            AppLogger.log("dq", "start() called")
            val state = videoView.playerState
            val isPrepared = state == PlayerState.Ready || state == PlayerState.Seeking || state == PlayerState.Paused
            if (isPrepared || state == PlayerState.Idle) {
                videoView.player?.start()
            }

            // Neither the timer nor the task is cancelled in this class, so later calls share the
            // same poll, which starts at once and repeats every 500 ms.
            if (timer == null) {
                timer = Timer()
            }
            if (progressTask == null) {
                progressTask = ProgressPollTask().also {
                    timer!!.schedule(it, 0, 500)
                }
            }
        }
    }

    /**
     * Each tick posts to handler so that the RecyclerView is read on that handler's thread, and a
     * tick is dropped while handler is null.
     */
    inner class ProgressPollTask : TimerTask() {

        override fun run() {
            handler?.post { pollVisibleRows() }
        }

        private fun pollVisibleRows() {
            val recyclerView: RecyclerView = this@VideoPlaybackController.recyclerView ?: return
            var firstVisibleItem: Int = RecyclerView.NO_POSITION
            var lastVisibleItem: Int = RecyclerView.NO_POSITION
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Position lookups can throw during layout; a failure is
            // treated as nothing visible.
            try {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            } catch (e: Exception) {
                // 位置获取失败时按无可见项处理
            }
            if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
                return
            }
            val items: List<ChatMessage> = (recyclerView.adapter as ChatListAdapter).items
            val range: Int = lastVisibleItem - firstVisibleItem
            // Unlike playVisibleVideos, this loop walks from top to bottom and posts only VIDEO_V2
            // rows whose content is VideoV2Content.
            for (i in 0..range) {
                val adapterPosition: Int = i + firstVisibleItem
                if (adapterPosition < items.size) {
                    val chatItem: ChatMessage = items[adapterPosition]
                    if (chatItem.msgType != MsgType.VIDEO_V2) {
                        continue
                    }
                    val content = chatItem.content
                    if (content is AbsContent.VideoV2Content) {
                        var itemView: View? = recyclerView.findViewHolderForAdapterPosition(adapterPosition)?.itemView
                        // When no holder is bound, the code falls back to the RecyclerView's child
                        // at index i.
                        if (itemView == null) {
                            itemView = recyclerView.getChildAt(i)
                        }
                        handler?.post(ViewAction(itemView, 2))
                    }
                }
            }
        }
    }

    object TimeFormatter {
        @JvmStatic
        fun formatDuration(duration: Long): String {
            // Durations of zero or less, or of a full day (86,400,000 ms) or more, show 00:00.
            if (duration <= 0 || duration >= 24 * 60 * 60 * 1000) {
                return "00:00"
            } else {
                // For example, 3,725,000 ms is 3725 s and gives 1:02:05, while 125,000 ms gives
                // 02:05 because hours is 0.
                val totalSeconds = duration / 1000
                val seconds = (totalSeconds % 60).toInt()
                val minutes = ((totalSeconds / 60) % 60).toInt()
                val hours = (totalSeconds / 3600).toInt()

                val formatBuilder = java.lang.StringBuilder()
                val formatter = Formatter(formatBuilder, Locale.getDefault())
                return if (hours > 0) {
                    formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                } else {
                    formatter.format("%02d:%02d", minutes, seconds).toString()
                }
            }
        }
    }
}
