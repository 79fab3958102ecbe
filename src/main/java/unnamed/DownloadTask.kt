/*
 * Tracks one media download keyed by message, holding its state and byte counts and turning them
 * into a progress percentage and a size label.
 */
package unnamed

import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.message.manager.MediaDownLoadState
import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey

data class DownloadTask(val msgKey: MsgKey, val url: String) {
    /**
     * Volatile, so a state written on one thread is seen by readers on another; the byte counters
     * carry no such guarantee.
     */
    @Volatile
    var state = MediaDownLoadState.NONE
    var downloaded = 0L
    var total = 0L

    val progress: Int
        get() {
            val progress = if (total == 0L) 0 else {
                (downloaded * 100 / total).toInt()
            }
            // Floors the value at 5: 3 of 100 bytes gives 3 and is shown as 5, and a zero total
            // also yields 5.
            return if (progress < 5) 5 else progress
        }

    fun getFormattedSize(withDownloadedSize: Boolean, originalSize: Long?): String {
        if (withDownloadedSize) {
            return buildString {
                append(StorageManager.formatFileSize(downloaded))
                append("/")
                // A total of 0 or 1 counts as unknown, so a given originalSize is shown instead:
                // 512 downloaded with total 0 and originalSize 2048 formats as 512/2048.
                if (total > 1 || originalSize == null) {
                    append(StorageManager.formatFileSize(total))
                } else {
                    append(StorageManager.formatFileSize(originalSize))
                }
            }
        }

        val reallySize = if (total > 1 || originalSize == null) {
            total
        } else {
            originalSize
        }
        return StorageManager.formatFileSize(reallySize)
    }
}
