package unnamed

import java.io.File

/** Hands a download's result to its callback on the handler's thread: code 0 with the file, else failure. */
class FileResultRunnable(private val code: Int, private val callback: DownloadCallback, private val file: File?) : Runnable {
    override fun run() {
        if (code == 0 && file != null) callback.onSuccess(file) else callback.onFailure()
    }
}
