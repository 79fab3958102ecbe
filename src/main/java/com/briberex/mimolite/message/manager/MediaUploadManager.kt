/*
 * Tracks uploads of media messages. A preference store persists one entry per message key while
 * its batch is pending, so init() can settle leftovers after a restart. An in-memory map holds
 * byte progress only while a batch runs. safeBatchStartUpload records the key and marks the
 * message INPROGRESS, then runs batchStartUpload under a single-permit semaphore so batches upload
 * one at a time. batchStartUpload uploads the files in order through startUpload and reports
 * throttled progress to the weak listener. stopUpload cancels matching uploads and clears both
 * records, while a background loop prunes finished jobs.
 */
package com.briberex.mimolite.message.manager

import android.os.SystemClock
import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.common.util.Upload2AwsUtil
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.UploadFileEntry
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import unnamed.Catching
import unnamed.CoroutineBuilders
import unnamed.DefaultCoroutineScope
import unnamed.Logger2
import unnamed.MsgKeyListener
import unnamed.StorageSource
import unnamed.UploadProgress

/**
 * mark msgKey upload status
 */
object MediaUploadManager : BasePreference() {
    override fun getPrefName() = "UPLOADING_MEDIA"

    /**
     * Volatile so a listener set on one thread is seen by upload coroutines on others; once the
     * listener is no longer strongly held elsewhere, get() yields null and callbacks are silently
     * skipped.
     */
    @Volatile
    var listener: WeakReference<MsgKeyListener>? = null
    /**
     * Shared by every batch: wall-clock milliseconds of the last progress callback sent, used to
     * send at most one every 600 ms.
     */
    var lastProgressTime = 0L

    /**
     * One permit, so a second batch suspends in acquire until the running batch finishes.
     */
    private val semaphore = Semaphore(1)

    /**
     * A key is present only between the start and end of batchStartUpload; init() and stopUpload
     * treat absence as "not uploading".
     */
    private val uploadTasks = ConcurrentHashMap<MsgKey, UploadProgress>()

    val releaseJobs = ConcurrentHashMap<MsgKey, Job>()

    fun getUploadTask(msgKey: MsgKey): UploadProgress? {
        return uploadTasks[msgKey]
    }

    /**
     * Runs on first access to the object: starts an endless loop that waits 5 s, then removes
     * cancelled or completed jobs from releaseJobs every 5 s.
     */
    init {
        Logger2.debug("MediaUploadManager", "MediaUploadManager constructor")

        // 每5秒释放已结束的任务
        CoroutineBuilders.launch(DefaultCoroutineScope, null, null) {
            delay(5 * 1000)
            while (true) {

                // 释放完成的
                val iterator = releaseJobs.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    val job = entry.value
                    if (job.isCancelled || job.isCompleted) {
                        iterator.remove()
                        Logger2.debug("MediaUploadManager", "release expired job:$key")
                    }
                }

                delay(5 * 1000)
            }
        }
    }

    /**
     * Walks every persisted key and parses it back to a MsgKey. Entries whose key, conversation
     * type or conversation cannot be resolved are only logged. Otherwise the message is marked
     * FAIL unless an upload is still live for it. The persisted entry is then dropped when the
     * message is missing or ended up FAIL.
     */
    fun init() {
        Logger2.info("MediaUploadManager", "init")
        Catching.tryOrNull {

            var all = prefs.all
            Logger2.info("MediaUploadManager", "markAllAsFailed ${all?.keys}")
            all?.forEach {
                val key = it.key
                val value = it.value as? Int
                Logger2.info("MediaUploadManager", "mark $key")
                val msgKey = MsgKey.fromStringKey(key)
                if (msgKey == null) {
                    Logger2.error("MediaUploadManager", "msgKey parse error")
                    return@forEach
                }
                val conversationType = msgKey.conversationType
                if (conversationType == null) {
                    Logger2.error("MediaUploadManager", "conversationType error")
                    return@forEach
                }
                val im = IMManager.instance
                val conversation = im.api
                    .getConversation(conversationType, msgKey.conversationId, true)
                if (conversation == null) {
                    Logger2.error("MediaUploadManager", "conversation error")
                    return@forEach
                }

                val message = conversation.getMessage(msgKey.messageId, false)
                message?.updateSelf {

                    when (message.msgType) {
                        MsgType.VIDEO_V2 -> {
                            // A video still counts as active while its compression is pending,
                            // since compression runs before the upload starts.
                            if (getUploadTask(msgKey) == null && VideoCompressManager.compressTasks.containsKey(
                                    msgKey
                                ).not()
                            ) {
                                // 取消任务 又没完成 变失败
                                it.status = MsgStatus.FAIL
                            }
                        }

                        MsgType.IMAGE_V2, MsgType.VOICE, MsgType.FILE_V2 -> {
                            if (getUploadTask(msgKey) == null) {
                                it.status = MsgStatus.FAIL
                            }
                        }

                        else -> {
                            it.status = MsgStatus.FAIL
                        }
                    }
                }

                // Entries whose message is still in progress stay persisted for the next init().
                if (message == null || message.status == MsgStatus.FAIL) {
                    // 找不到 抛弃
                    remove(key, false)
                }

                Logger2.info("MediaUploadManager", "mark success: ${msgKey}")
            }
        }
    }

    /**
     * Uploads the files one after another and stops at the first null or empty result. Progress is
     * measured in bytes against the sum of all file lengths, or 1 if summing throws. Example:
     * files of 300 and 700 bytes give total 1000. At 200 bytes into the second file, uploaded =
     * 300 + 200 = 500.
     */
    suspend fun batchStartUpload(key: MsgKey, message: AbsMessage, list: List<UploadFileEntry>) {

        val total = Catching.tryOrNull {
            var total = 0L
            list.forEach {
                total += File(it.localPath).length()
            }
            total
        } ?: 1

        var finished = 0L
        var success = true
        val uploadTask = UploadProgress(total.toInt(), 0)

        uploadTasks.put(key, uploadTask)

        val start = SystemClock.elapsedRealtime()

        Logger2.debug("MediaUploadManager", "batchStartUpload >> bytes=$total, files=${list.size}")

        for (i in 0 until list.size) {
            val item = list.get(i)
            val file = item.localPath
            val compress = item.compressImage

            // The lambda's total shadows the outer one and is ignored; progress is the bytes of
            // completed files plus the current file's bytes.
            val result = startUpload(key, i, file, compress) { current, total ->
                uploadTask.uploaded = (finished + current).toInt()
                val time = System.currentTimeMillis()
                // Example: a callback 500 ms after the last one is dropped, one at 700 ms is sent.
                // Reaching the full total always passes, so the final state is never lost.
                if (time - lastProgressTime < 600 && uploadTask.uploaded != uploadTask.total) {
                    return@startUpload
                }
                listener?.get()?.onKeyFlagChanged(key, uploadTask.uploaded == uploadTask.total)
                lastProgressTime = time
            }
            // Stored even when null, so the caller can see which entry failed.
            item.sendResult = result
            if (result.isNullOrEmpty()) {
                success = false
                break
            }
            // The length is read again after the upload, so the next file's progress starts from
            // the bytes actually done.
            val fileSize = File(item.localPath).length()
            finished += fileSize
        }
        val spent = SystemClock.elapsedRealtime() - start
        Logger2.debug("MediaUploadManager", "batchStartUpload << $success spent $spent")

        // Removed before the status change, so getUploadTask returns null once the listener hears
        // the outcome.
        uploadTasks.remove(key)

        if (!success) {
            message.updateSelf {
                it.status = MsgStatus.FAIL
            }
            listener?.get()?.onKeyStateChanged(key, false)
        } else {
            // The persisted mark is cleared only on success. After a failure it stays until init()
            // or stopUpload removes it.
            removeValue(this, key.stringKey)

            message.updateSelf {
                it.status = MsgStatus.INPROGRESS
            }
            listener?.get()?.onKeyStateChanged(key, true)
        }
    }

    /**
     * The key is persisted and the status set before waiting on the semaphore. A queued batch
     * therefore already shows as in progress, and survives a restart as a record. finally releases
     * the permit even if the upload throws or is cancelled.
     */
    suspend fun safeBatchStartUpload(
        message: AbsMessage,
        list: List<UploadFileEntry>,
    ) {
        val msgKey = message.msgKey
        put(msgKey.stringKey, 0, false)

        message.updateSelf {
            it.status = MsgStatus.INPROGRESS
        }

        Logger2.info("MediaUploadManager", "semaphore >>")
        semaphore.acquire()
        try {
            batchStartUpload(msgKey, message, list)
        } finally {
            semaphore.release()
        }
        Logger2.info("MediaUploadManager", "semaphore <<")
    }

    /**
     * Delegates to the upload utility with the chat storage source, the compress flag, the
     * progress callback and the key. It returns the result string, which batchStartUpload treats
     * as failure when null or empty. fileLen is only logged and falls back to 0 if reading it
     * throws.
     */
    suspend fun startUpload(
        key: MsgKey,
        i: Int,
        s: String,
        z: Boolean,
        ht: (Long, Long) -> Unit
    ): String? {

        Logger2.debug("MediaUploadManager", "$i) start upload get aws args")

        val fileLen = Catching.tryOrNull { File(s).length() } ?: 0

        Logger2.debug(
            "MediaUploadManager",
            "$i) start upload file=${s}\n" + "len=$fileLen compress=$z"
        )
        val result = Upload2AwsUtil.uploadFileMayBeImage(
            StorageSource.ChatSource,
            s,
            z,
            ht,
            key
        )

        Logger2.debug("MediaUploadManager", "$i) url: $result")

        return result
    }

    fun stopUpload(key: MsgKey) {
        Logger2.debug("MediaUploadManager", "stop upload:$key")

        // 取消任务
        val uploadingList = Upload2AwsUtil.uploadingList.toList()
        for (index in (uploadingList.size - 1) downTo 0) {
            val upload = uploadingList[index]
            if (upload.t == key) {
                Upload2AwsUtil.cancelUpload(upload.id)
            }
        }

        // 删除
        uploadTasks.remove(key)
        remove(key.stringKey, false)

        // 释放资源
        val job = releaseJobs.get(key)
        // The job is cancelled and removed at once rather than left for the 5-second pruning loop.
        job?.cancel()
        releaseJobs.remove(key)
    }
}
