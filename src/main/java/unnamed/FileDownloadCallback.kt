/*
 * Handles the HTTP response of a generic file download. The body is streamed in 2048-byte chunks
 * into a new temp file in the download directory, and that file keeps the extension of fileName.
 * The outcome is posted to handler as a FileResultRunnable, with 0 and the file on success and 1
 * and null on any failure. Nothing is posted when no listener is set.
 */
package unnamed

import android.os.Handler
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

//通用文件下载请求回调
class FileDownloadCallback(downloadListener: FileDownloadListener?, val handler: Handler, val fileName: String) :
    Callback {

    /**
     * May be null, and every post below is skipped in that case.
     */
    val listener: DownloadCallback? = downloadListener

    override fun onFailure(call: Call, e: IOException) {
        if (listener != null) {
            handler.post(FileResultRunnable(1, listener, null));
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val dir = StorageManager.instance.getStorageDir(StoragePath.LocalDownloadDir)
        val dot = fileName.lastIndexOf(".")
        // "a.tar.gz" yields "gz". A name whose only dot is at index 0, or a name with no dot,
        // yields an empty extension.
        val ext = if (dot > 0) {
            fileName.substring(dot + 1, fileName.length)
        } else {
            ""
        }
        val localFile = StorageManager.createTempFile(dir, prefix = "", extension = ext)
        val fos = FileOutputStream(localFile)
        val buffer = ByteArray(2048)
        var len = 0
        var bis: InputStream? = null
        try {
            bis = response.body?.byteStream()
            // A missing body makes bis null, so the !! throws. The catch then reports failure.
            while (bis!!.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
            }
            fos.flush()
            if (listener != null) {
                handler.post(FileResultRunnable(0, listener, localFile))
            }
        } catch (e: Exception) {
            if (listener != null) {
                handler.post(FileResultRunnable(1, listener, null))
            }
        } finally {
            // Both streams are closed whether the copy succeeded or failed, and an IOException
            // thrown while closing is ignored.
            try {
                bis?.close()
                fos.close()
            } catch (e: IOException) {
            }
        }
    }
}
