/*
 * Two callbacks report a DownloadTask's outcome: completion with a success flag, or failure with a
 * reason.
 */
package unnamed

import com.briberex.mimolite.message.manager.DownLoadErrorReason

/**
 * 下载结果的回调接口。
 */
interface DownloadListener {

    /**
     * 下载完成回调
     * @param task     下载任务
     */
    fun onDownloadComplete(task: DownloadTask, success: Boolean)

    fun onDownloadFailed(task: DownloadTask, reason: DownLoadErrorReason)
}
