/*
 * Downloads message media over HTTP into a temporary file, resuming with byte ranges, and keeps
 * one task per message key. startDownload runs on the main thread and decides whether to create,
 * resume, restart or reuse a task before calling executeDownloadFile. That method enqueues an
 * OkHttp request whose callback streams the body into the temp file at the saved offset for as
 * long as the task stays DOWNLOADING, then renames the file to its final path on success. Results
 * reach the weakly held listener through callbacks posted with zero delay. Task state is changed
 * both by startDownload and on the network callback thread.
 */
package unnamed

import androidx.annotation.MainThread
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.manager.DownLoadErrorReason
import com.briberex.mimolite.message.manager.MediaDownLoadState
import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object MediaDownloadManager {
    /**
     * Holds one task per message key. It is a concurrent map because entries are added from
     * startDownload and removed inside the network callback.
     */
    val downloadTasks = ConcurrentHashMap<MsgKey, DownloadTask>()
    /**
     * Shared by every task, so concurrent downloads also share the 700 ms throttle on progress
     * logging.
     */
    var lastUpdateTime = 0L
    /**
     * Held weakly so that the manager does not keep the listener alive. Every notification is
     * silently dropped when this is null or the listener has been cleared.
     */
    @Volatile
    var listenerRef: WeakReference<DownloadListener>? = null

    init {
        Logger2.info("MediaDownloadManager", "MediaDownloadManager init")
    }

    fun executeDownloadFile(task: DownloadTask, url: String, filePath: String, autoSave: Boolean) {
        Logger2.debug("MediaDownloadManager", "executeDownloadFile")
        // The body is written to the temp path and reaches filePath only through the rename after
        // a completed transfer.
        val downloadPath = getTempPath(filePath)
        // Asks the server for the bytes from the current offset onward. For example, downloaded =
        // 5000 sends "bytes=5000-", and a fresh task sends "bytes=0-".
        val request = Request.Builder()
            .url(url)
            .addHeader("Range", "bytes=${task.downloaded}-")
            .build()
        // A new client is built for each call, with 30-second connect, write and read timeouts.
        val client = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                ThreadUtil.checkThread(false)
                // Any status of 400 or above closes the response, marks the task ERROR and reports
                // the REMOTE reason.
                if (response.code >= 400) {
                    runCatching { response.close() }
                    ThreadUtil.postDelayed2({ task.state = MediaDownLoadState.ERROR; notifyDownloadError(task, DownLoadErrorReason.REMOTE) }, 0L)
                    return
                }
                val responseBody = response.body
                val inputStream: InputStream?
                if (task.total <= 0L) {
                    task.total = responseBody?.contentLength() ?: 0L
                }
                inputStream = responseBody?.byteStream()
                // 创建输出流并设置文件写入位置
                val file = File(downloadPath)
                // If the temp file cannot be opened, the task is reported as ERROR with the
                // LOCAL_NETWORK reason.
                val randomAccessFile = try {
                    RandomAccessFile(file, "rw")
                } catch (e: IOException) {
                    Logger2.error("MediaDownloadManager", Catching.stackTraceString(e))
                    runCatching { response.close() }
                    ThreadUtil.postDelayed2({ task.state = MediaDownLoadState.ERROR; notifyDownloadError(task, DownLoadErrorReason.LOCAL_NETWORK) }, 0L)
                    return
                }
                // A full-body answer (200) means the Range header was ignored, so writing restarts at zero.
                if (response.code == 200 && task.downloaded > 0L) {
                    task.downloaded = 0L
                    runCatching { randomAccessFile.setLength(0L) }
                }
                // Writing continues at the saved offset, so a resumed 206 response appends after
                // the bytes already stored.
                randomAccessFile.seek(task.downloaded)
                // 读取和写入文件数据
                try {
                    if (inputStream != null) {
                        inputStream.use {
                            randomAccessFile.use {
                                val buffer = ByteArray(4096)
                                var len: Int
                                // The task state is checked before every 4096-byte chunk, so
                                // changing it away from DOWNLOADING stops the copy after the
                                // current chunk.
                                while (inputStream.read(buffer).also { len = it } != -1 && task.state == MediaDownLoadState.DOWNLOADING) {
                                    randomAccessFile.write(buffer, 0, len)
                                    task.downloaded += len.toLong()
                                    val currTime = System.currentTimeMillis()
                                    // Progress is logged at most once every 700 ms, and always
                                    // when downloaded reaches total. For example, chunks arriving
                                    // 300 ms and then 800 ms after the last log produce only one
                                    // log, at the 800 ms chunk.
                                    if(currTime - lastUpdateTime < 700L && task.downloaded != task.total) {
                                        continue
                                    }
                                    ThreadUtil.postDelayed2({ Logger2.debug("MediaDownloadManager", "progress ${task.msgKey} ${task.progress}") }, 0L)
                                    lastUpdateTime = currTime
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    // A read or write failure leaves the state ERROR, which the check after the
                    // copy reports as a LOCAL_NETWORK failure.
                    task.state = MediaDownLoadState.ERROR
                    Logger2.error("MediaDownloadManager", Catching.stackTraceString(e))
                } finally {
                    inputStream?.close()
                    randomAccessFile.close()
                    runCatching { response.close() }
                }
                // The state after the copy picks the outcome. A pause state is reported as a
                // failure. A state still DOWNLOADING means the stream ended normally, so the file
                // is finalised. Any other state, such as ERROR, is reported as a failure.
                if (task.state == MediaDownLoadState.PAUSE_PASSIVE || task.state == MediaDownLoadState.PAUSE_HANDLE) {
                    ThreadUtil.postDelayed2({ notifyDownloadError(task, DownLoadErrorReason.LOCAL_NETWORK) }, 0L)
                } else if (task.state == MediaDownLoadState.DOWNLOADING) {
                    File(downloadPath).renameTo(File(filePath))
                    task.state = MediaDownLoadState.FINISH
                    // Once the entry is removed, a later startDownload for the same key creates a
                    // new task.
                    downloadTasks.remove(task.msgKey)
                    ThreadUtil.postDelayed2({ listenerRef?.get()?.onDownloadComplete(task, true) }, 0L)
                } else {
                    ThreadUtil.postDelayed2({ notifyDownloadError(task, DownLoadErrorReason.LOCAL_NETWORK) }, 0L)
                }
            }
            // A transport failure (no response at all) marks the task ERROR and reports the
            // LOCAL_NETWORK reason.
            override fun onFailure(call: Call, e: IOException) {
                Logger2.error("MediaDownloadManager", "onFailure ${Catching.stackTraceString(e)}")
                ThreadUtil.postDelayed2({ task.state = MediaDownLoadState.ERROR; notifyDownloadError(task, DownLoadErrorReason.LOCAL_NETWORK) }, 0L)
            }
        })
    }

    /**
     * Returns null for URLs that do not start with "http". Otherwise it returns the task for
     * msgKey after starting, resuming or restarting its download as its state requires.
     */
    @MainThread
    fun startDownload(msgKey: MsgKey, url: String, storagePath: StoragePath.LocalDownloadDir, autoSave: Boolean):DownloadTask? {
        if (!url.startsWith("http")) {
            return null
        }
        val downloadTask = downloadTasks[msgKey]
        // A new task is marked DOWNLOADING before its request is enqueued, then stored under
        // msgKey.
        val task = if (downloadTask == null) {
            Logger2.error("dq", "create start download $msgKey $url")
            val newTask =  DownloadTask(msgKey, url)
            newTask.state = MediaDownLoadState.DOWNLOADING
            val filePath = StorageManager.instance.getHashedFilePath(url, storagePath)
            File(getTempPath(filePath)).deleteOnExit()
            executeDownloadFile(newTask, url, filePath, autoSave)
            downloadTasks[msgKey] = newTask
            newTask
        } else if (downloadTask.state == MediaDownLoadState.NONE
            || downloadTask.state == MediaDownLoadState.PAUSE_PASSIVE
            || downloadTask.state == MediaDownLoadState.PAUSE_HANDLE
            || downloadTask.state == MediaDownLoadState.ERROR) {
            val filePath = StorageManager.instance.getHashedFilePath(url, storagePath)
            // A paused or failed task keeps its offset only if the temp file exists and has
            // exactly that length. For example, downloaded 5000 with a 5000-byte temp file resumes
            // from byte 5000, while a 4096-byte temp file is deleted and the download restarts at
            // 0.
            if(downloadTask.state == MediaDownLoadState.PAUSE_PASSIVE
                || downloadTask.state == MediaDownLoadState.PAUSE_HANDLE
                || downloadTask.state == MediaDownLoadState.ERROR) {
                val tempFile = File(getTempPath(filePath))
                if (!tempFile.exists() || downloadTask.downloaded != tempFile.length()) {
                    downloadTask.downloaded = 0
                    tempFile.delete()
                }
            } else {
                // A task in state NONE always starts again from byte 0.
                downloadTask.downloaded = 0
                File(getTempPath(filePath)).deleteOnExit()
            }
            downloadTask.state = MediaDownLoadState.DOWNLOADING
            executeDownloadFile(downloadTask, url, filePath, autoSave)
            downloadTask
        } else if (downloadTask.state == MediaDownLoadState.FINISH){
            // 已完成但文件缺失或大小不符时重新下载
            val filePath = StorageManager.instance.getHashedFilePath(url, storagePath)
            val finalFile = File(filePath)
            // A finished task is downloaded again only when the final file is missing or its
            // length differs from the recorded count. Otherwise no request is made.
            if (!finalFile.exists() || finalFile.length() != downloadTask.downloaded) {
                Logger2.error("MediaDownloadManager", "文件有错，重新下载$url")
                downloadTask.downloaded = 0
                downloadTask.state = MediaDownLoadState.DOWNLOADING
                finalFile.deleteOnExit()
                executeDownloadFile(downloadTask, url, filePath, autoSave)
            }
            downloadTask
        } else {
            // A task that is already DOWNLOADING, or in any other state, is returned unchanged, so
            // repeated calls do not start duplicate requests.
            downloadTask
        }
        return task
    }

    /**
     * Adds the "_temp" suffix to the final path. startDownload and executeDownloadFile must derive
     * the same name from the same filePath for resuming to find earlier bytes.
     */
    fun getTempPath(filePath: String) : String {
        return "${filePath}_temp"
    }

    /**
     * Does nothing when no listener is set or the listener has been collected.
     */
    fun notifyDownloadError(task: DownloadTask, errReason: DownLoadErrorReason) {
        listenerRef?.get()?.onDownloadFailed(task, errReason)
    }
}
