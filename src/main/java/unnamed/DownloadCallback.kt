/*
 * Reports how a download ended: the file on success, or a failure with no detail.
 */
package unnamed

import java.io.File

interface DownloadCallback {
    fun onSuccess(file: File)
    fun onFailure()
}
