/*
 * Runs background video compressions keyed by message and routes their outcomes. compressVideo
 * submits a CompressRunnable to a shared executor and records the task both in compressTasks and
 * as a key in the COMPRESS_VIDEO store; the task reports back through the Listener methods here.
 * When a task finishes, its key leaves both places. The result then goes to the weakly held
 * UploadListener, then to VideoUploadInBackGroundManager, and is otherwise recorded in
 * NOT_FOUND_VIDEO. markAllAsFailed later fails video messages that are neither uploading nor
 * compressing.
 */
package com.briberex.mimolite.message.manager

import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey
import com.tencent.mmkv.MMKV
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Future
import unnamed.AppContextHolder
import unnamed.TaskExecutors
import unnamed.AudioEncodeConfig
import unnamed.ByteSource
import unnamed.CompressParams
import unnamed.CompressRunnable
import unnamed.CompressTask
import unnamed.FileSink
import unnamed.FilterChain
import unnamed.Logger2
import unnamed.ProgressCollector
import unnamed.UploadListener
import unnamed.UriDataSource
import unnamed.VideoEncodeConfig
import unnamed.VideoFilter

/**
 * 视频后台压缩管理，压缩进度、压缩结果的广播和监听
 */
object VideoCompressManager : CompressTask.Listener {
    // 所有的压缩任务.
    val compressTasks = HashMap<MsgKey, CompressTask>()
    /**
     * Persisted keys (MsgKey.stringKey) of compressions started and not yet finished; unlike
     * compressTasks, they survive a process restart.
     */
    private val mmkv by lazy { MMKV.mmkvWithID("COMPRESS_VIDEO", 1) }
    private val unHandledMmkv by lazy { MMKV.mmkvWithID("NOT_FOUND_VIDEO", 1) }

    // 弱引用
    @Volatile
    var uploadListenerRef: WeakReference<UploadListener?>? = null

    init {
        Logger2.i(TAG, "VideoCompressManager constructor")
    }

    /**
     *  把既不在上传也不在压缩的视频消息标记为失败，并清理mmkv中失败的视频压缩 key.
     */
    fun markAllAsFailed(mmkv: MMKV, conversation: AbsConversation?) {
        // The mmkv parameter shadows the private store, so the sweep covers whichever store the
        // caller passes.
        val keys = mmkv.allKeys() ?: return
        for (key in keys) {
            // Keys that don't parse as a MsgKey or lack a conversation type are skipped and left
            // in the store.
            val msgKey = MsgKey.fromStringKey(key) ?: continue
            val conversationType = msgKey.conversationType ?: continue
            var conv = conversation
            // With no conversation passed in, each key's own conversation is looked up; a null
            // lookup skips the key and keeps it.
            if (conv == null) {
                conv = IMManager.instance.api.getConversation(
                    conversationType,
                    msgKey.conversationId,
                    true
                ) ?: continue
            }
            // A passed-in conversation only applies to keys with its id and the identical
            // conversation-type instance (!==); other keys stay untouched.
            if (conv.id != msgKey.conversationId || conv.conversationType !== msgKey.conversationType) continue
            val message: AbsMessage? = conv.getMessage(msgKey.messageId, false)
            message?.updateSelf { m ->
                if (m.msgType == MsgType.VIDEO_V2) {
                    val uploadTask = MediaUploadManager.getUploadTask(msgKey)
                    if (uploadTask == null &&
                        !compressTasks.containsKey(msgKey)
                    ) {
                        if (m.status !== MsgStatus.SUCCESS) m.status = MsgStatus.FAIL
                    }
                }
            }

            // The key is dropped when the message is missing or now reads FAIL; a message that is
            // still compressing, uploading or already sent keeps its key.
            if (message == null || message.status === MsgStatus.FAIL) {
                // 失败清除失败的 key.
                mmkv.remove(key)
            }
        }
    }

    private var lastNotifyTime: Long = 0

    override fun onProgress(task: CompressTask, progress: Double) {
        // 进度变化太频繁，防止 view 刷新抖动，600毫秒刷新一次UI.
        val now = System.currentTimeMillis()
        // 0x258 is 600 ms, and lastNotifyTime is shared by all tasks. Example: after a notify at
        // 1000 ms, a call at 1300 is skipped and one at 1650 notifies. progress.toInt() == 1 (1.0
        // up to below 2.0) always notifies.
        if (now - lastNotifyTime >= 0x258 || progress.toInt() == 1) {
            uploadListenerRef?.get()?.notifyProgress(task.msgKey as MsgKey)
            lastNotifyTime = now
        }
    }

    override fun onSuccess(task: CompressTask, output: File) {
        Logger2.d(
            "dq",
            "压缩完成" + output.absolutePath
        )
        // 压缩完毕移除压缩的 key.
        val msgKey: MsgKey = task.msgKey as MsgKey
        // Clearing the map and the store before any handler runs ends the in-progress state even
        // if no handler accepts the result.
        compressTasks.remove(msgKey)
        mmkv.remove(msgKey.stringKey)
        task.listener = null
        var handled: Boolean = uploadListenerRef?.get()?.tryHandleCompleted(msgKey, output) == true
        if (!handled) {
            handled = VideoUploadInBackGroundManager.instance.value.sendMessageAfterLocalVideoCompressed(msgKey, output)
        }
        // False here means the listener declined and the background sender could not find the
        // message.
        if (!handled) {
            // 做一个未处理的key存起来
            unHandledMmkv.putBoolean(msgKey.stringKey, true)
        }
    }

    /**
     * Same cleanup and routing as onSuccess, but with no output file, so the background sender
     * sends the message with its body unchanged.
     */
    override fun onFailure(task: CompressTask) {
        // 压缩完毕移除压缩的 key.
        val msgKey: MsgKey = task.msgKey as MsgKey
        compressTasks.remove(msgKey)
        mmkv.remove(msgKey.stringKey)
        task.listener = null
        var handled = uploadListenerRef?.get()?.tryHandleFailure(msgKey) == true
        if (!handled) {
            // 用单例处理未处理压缩结果的视频
            handled = VideoUploadInBackGroundManager.instance.value.sendMessageAfterLocalVideoCompressed(msgKey, null)
        }
        if (!handled) {
            // 做一个未处理的key存起来
            unHandledMmkv.putBoolean(msgKey.stringKey, true)
        }
    }

    /**
     * Precondition: video and its path are non-null; otherwise the !! throws, after any earlier
     * task for this key has already been cancelled.
     */
    fun compressVideo(msgKey: MsgKey, video: Uri?) {
        // 先移除任务，然后再添加，更新任务
        val prev = compressTasks[msgKey]
        // cancel(true) interrupts a running compression. The old listener is detached first, so it
        // no longer reports into this object.
        prev?.listener = null
        prev?.future?.cancel(true)
        if (prev != null) {
            compressTasks.remove(msgKey)
            // The key is removed here and put back at the end, so it is in the store again once
            // the new task is submitted.
            mmkv.remove(msgKey.stringKey)
        }
        val task = CompressTask(msgKey)
        task.listener = this
        val hashedPath = StorageManager.getInstance()
            .getHashedFilePath(video!!.path!!, StoragePath.LocalDownloadDir)
        // The millisecond suffix keeps each run's output file distinct, as
        // <hashedPath>_<millis>.mp4.
        val sb = StringBuilder("${hashedPath}_${System.currentTimeMillis()}.mp4")
        task.outputFile = File(sb.toString())
        val dataSources = ArrayList<ByteSource>()
        val secondaryDataSources = ArrayList<ByteSource>()
        val uriDataSource: ByteSource = UriDataSource(
            AppContextHolder.getApp(),
            video
        )
        dataSources.add(uriDataSource)
        secondaryDataSources.add(uriDataSource)
        // 音频配置.
        val builder1 = AudioEncodeConfig.Builder()
        builder1.sampleRate = -1
        builder1.channelCount = -1
        builder1.mimeType = MediaFormat.MIMETYPE_AUDIO_AAC
        builder1.startTimeUs = Long.MIN_VALUE
        val audioEncodeConfig = AudioEncodeConfig(builder1)

        // 视频配置.
        val videoFilter: VideoFilter = VideoFilter()

        val filterChain = FilterChain()
        filterChain.addFilter(videoFilter)

        val videoEncodeConfig: VideoEncodeConfig = VideoEncodeConfig(
            VideoEncodeConfig.Builder()
                .setFilterChain(filterChain)
                .setFrameRate(30)
                .setBitRate(2_000_000)
                .setKeyFrameIntervalSec(3f)
                .setMimeType(MediaFormat.MIMETYPE_VIDEO_AVC)
        )

        // The handler is bound to the calling thread's looper, or to the main looper when that
        // thread has none.
        val future: Future<*> = TaskExecutors.INSTANCE.executorService
            .submit(
                CompressRunnable(
                    CompressParams
                        .Builder(
                            task,
                            dataSources,
                            secondaryDataSources,
                            FileSink(task.outputFile.absolutePath),
                            Handler(
                                Looper.myLooper()
                                    ?: Looper.getMainLooper()
                            ),
                            audioEncodeConfig,
                            videoEncodeConfig
                        )
                        .setCallback(ProgressCollector())
                        .build()
                )
            )
        task.future = future
        compressTasks[msgKey] = task
        // 标记为压缩中.
        mmkv.putBoolean(msgKey.stringKey, true)
    }

    /** Stops every running compression (on logout); their messages are marked failed on the next sweep. */
    fun cancelAll() {
        // Listeners stay attached and COMPRESS_VIDEO keys stay stored; only the map is emptied, so
        // a later markAllAsFailed no longer counts these messages as compressing.
        compressTasks.values.forEach { it.future?.cancel(true) }
        compressTasks.clear()
    }

    private const val TAG = "VideoCompressManager"
}
