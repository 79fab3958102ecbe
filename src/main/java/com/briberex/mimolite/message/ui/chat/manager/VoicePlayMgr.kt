/*
 * Plays voice messages in a chat list through one shared AudioPlayer and keeps the list's play
 * indicators in step. startPlay is the entry point for a tap. It registers this object as the
 * active RecordFlow and shared disposable, and lets stopIfPlaying turn a second tap on the playing
 * message into a stop. Otherwise it either plays the local file through playVoice or starts an
 * attachment download, depending on direction, message status and download status. The player's
 * currentPlayingId and completionListener are the shared state: playVoice sets them, its error
 * path clears them, and stopIfPlaying fires the stored listener when it cuts playback short.
 */
package com.briberex.mimolite.message.ui.chat.manager

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.DownloadStatus
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.AudioPlayer
import unnamed.ChatItem
import unnamed.ChatListAdapter
import unnamed.ChatScopes
import unnamed.ChatVoiceRecordController
import unnamed.CoroutineBuilders
import unnamed.PlaybackListener
import unnamed.PlayerCompletionListener
import unnamed.RecordFlow

private const val TAG = "VoicePlayMgr"

class VoicePlayMgr(val adapter: ChatListAdapter) : RecordFlow {

    /**
     * Process-wide player obtained from the application context; the !! throws at construction if
     * getInstance returns null.
     */
    private val player = AudioPlayer.getInstance(AppContextHolder.getApp())!!
    private val api = IMManager.instance.api

    /**
     * Last item passed to startPlay; stop acts on it.
     */
    private var currentItem: ChatItem? = null

    /**
     * Marks the last started item stopped, then halts playback only if the player is actually
     * playing.
     */
    override fun stop() {
        currentItem?.setStopped(true)
        stopIfPlaying(currentItem)
    }

    // Function to play voice
    private fun playVoice(item: ChatItem) {
        // The cast is unchecked, so calling this for a non-voice item throws ClassCastException.
        val voiceContent: AbsContent.VoiceContent = item.content as AbsContent.VoiceContent
        val localUri: Uri? = voiceContent.localUri
        val messageId: String? = item.messageId
        AppLogger.d(TAG,"playVoice ==== start play: $messageId url: $localUri")

        // Each playback gets its own PlaybackListener bound to this item. It is stored on the
        // player and run either by stopIfPlaying or by the stop-and-switch step below.
        val listener: MediaPlayer.OnCompletionListener = PlaybackListener(messageId, item, this)
        // Without a local Uri or a message id nothing happens, and the player's id keeps its
        // previous value.
        if(localUri != null && !messageId.isNullOrEmpty()) {
            val mediaPlayer: MediaPlayer = player.mediaPlayer
            // Stopping an active playback fires the previous item's stored listener before it is
            // replaced, so that item gets its completion handling.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.reset()

                player.completionListener?.onCompletion(mediaPlayer)
            }
            // Id and listener are set before the try block and are cleared again if preparing the
            // source throws.
            player.currentPlayingId = messageId
            player.completionListener = listener
            // Output is forced to normal mode with the speakerphone on and the music stream.
            // prepare is synchronous, so the file is read on the calling thread before start, and
            // the MediaPlayer's own completion goes to PlayerCompletionListener.
            try {
                player.audioManager.mode = AudioManager.MODE_NORMAL
                player.audioManager.isSpeakerphoneOn = true
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer.setDataSource(player.context, localUri)
                mediaPlayer.prepare()
                mediaPlayer.setOnCompletionListener(PlayerCompletionListener(player))
                mediaPlayer.start()
            } catch (e: IOException) {
                AppLogger.e("c42", Log.getStackTraceString(e))
                mediaPlayer.reset()
                player.currentPlayingId = ""
                player.completionListener = null
            }
        }
    }

    fun startPlay(item: ChatItem) {
        AppLogger.d(TAG,"startPlay:==== ${item.messageId}")
        currentItem = item
        // Registering here lets other chat code stop this playback through those references.
        ConversationFragment.sharedDisposable = this
        ChatVoiceRecordController.activeFlow = this
        item.setStopped(false)
        // 把正在播放的item showAnimation重置为true
        adapter.items.forEach {
            if (it.isVoicePlaying) {
                it.showAnimation = true
                adapter.notifyItemChanged(adapter.items.indexOf(it))
            }
        }
        val content = item.content as AbsContent.VoiceContent



        // Acts as a toggle. Tapping message A while A plays stops it and returns true, so nothing
        // restarts. Tapping B while A plays stops A and returns false, and B starts below.
        if (stopIfPlaying(item)) {
            return
        }

        // Check if the voice message is sent by the user
        if (item.msgDirection == MsgDirection.SEND) {
            // If sent by the user, play the local file directly
            val path = content.localUrl
            // Sent messages play straight from content.localUrl when that path is an existing
            // regular file. Otherwise only a download is started, and this tap does not play.
            if(File(path).let {
                    it.exists() && it.isFile
                }) {
                // play the local file directly
                playVoice(item)
                // setPlaying(true) happens only when playVoice left this message's id on the
                // player, which the IOException path prevents.
                if (player.currentPlayingId == item.messageId) item.setPlaying(true)
                adapter.notifyItemChanged(adapter.items.indexOf(item))
            } else {
                 // download attachments if necessary
                ChatScopes.launch {
                    IMManager.instance.api.downloadAttachment(item.attachmentKey)
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        } else {
            // Handle received voice message
            if (item.status == MsgStatus.SUCCESS) {
                // Check if the corresponding file is downloaded locally
                val downloadStatus = item.content.downloadStatus
                AppLogger.i(TAG,"Voice body download status: $downloadStatus")
                when (downloadStatus) {
                    // Pending or failed downloads are restarted in ChatScopes, and nothing is
                    // played on this tap.
                    DownloadStatus.PENDING, DownloadStatus.FAILED -> {

                        // Download the corresponding attachment
                        ChatScopes.launch {
                            IMManager.instance.api.downloadAttachment(item.attachmentKey)
                            withContext(Dispatchers.Main) {
                            }
                        }
                    }
                    DownloadStatus.DOWNLOADING -> {
                        // While the download is running, a toast asks the user to tap again later.
                        CoroutineBuilders.showToast(
                            AppContextHolder.getApp(),
                            "等会再点",
                            true
                        )
                    }
            DownloadStatus.SUCCESSED -> {
                // If the file exists locally, play it
                val path = (item.content as AbsContent.VoiceContent).localUrl
                val file = File(path)
                    if (file.exists() && file.isFile) {
                        // The message is marked listened before playback begins, so it is marked
                        // even if playVoice hits the IOException path.
                        api.setVoiceMessageListened(item.attachmentKey)
                        playVoice(item)
                        if (player.currentPlayingId == item.messageId) item.setPlaying(true)
                        adapter.notifyItemChanged(adapter.items.indexOf(item))
                    } else {
                        AppLogger.e(TAG, "file not exist")
                    }
                }
                    else -> {}
                }
            } else if (item.status == MsgStatus.INPROGRESS) {
                CoroutineBuilders.showToast(AppContextHolder.getApp(), "not downloaded", true)
                AppLogger.d(TAG,"not downloaded")
            } else if (item.status == MsgStatus.FAIL) {
                // A failed message both retries the download and shows the toast.
                ChatScopes.launch {
                    IMManager.instance.api.downloadAttachment(item.attachmentKey)
                    withContext(Dispatchers.Main) {
                    }
                }
                CoroutineBuilders.showToast(AppContextHolder.getApp(), "not downloaded", true)
                AppLogger.d(TAG,"not downloaded")
            }
        }
    }

    // Function to stop currently playing voice
    fun stopIfPlaying(item: ChatItem?): Boolean {
        if (player.mediaPlayer.isPlaying) {
            val mediaPlayer: MediaPlayer = player.mediaPlayer
            mediaPlayer.stop()
            mediaPlayer.reset()

            player.completionListener?.onCompletion(mediaPlayer)
            item?.setPlaying(false)
            // indexOf gives -1 for a null item or for one not in adapter.items.
            adapter.notifyItemChanged(adapter.items.indexOf(item))
            if (item?.messageId == player.currentPlayingId) {
                return true
            }
        }
        return false
    }
}
