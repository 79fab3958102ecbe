/*
 * Wraps an okio Source and, after every read, reports the cumulative bytes read and the body's
 * content length to a progress listener. At end of stream the count is set to the full length.
 */
package unnamed

import okio.Buffer
import okio.Source

class ProgressForwardingSource(delegate: Source, val progressState: ProgressState) : ForwardingSourceBase(delegate) {

  var bytesRead = 0L

  override fun read(sink: Buffer, byteCount: Long): Long {
    val read = super.read(sink, byteCount)

    val contentLength: Long = progressState.body!!.contentLength()
    if (read == -1L) {
      bytesRead = contentLength
    } else {
      bytesRead += read
    }

    progressState.listener.onProgress(progressState.id, bytesRead, contentLength)

    return read
  }
}
