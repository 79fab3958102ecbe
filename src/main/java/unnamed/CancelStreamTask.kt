/*
 * Task that resets one HTTP/2 stream with a CANCEL error code. After a successful write it drops
 * the stream id from the connection's pending push requests.
 */
package unnamed

import okhttp3.internal.http2.ErrorCode
import java.io.IOException

class CancelStreamTask(
    name: String,
    private val connection: ConnectionHandler,
    private val streamId: Int,
    private val responseHeaders: List<*>,
    inFinished: Boolean
) : Task(name, true) {

    override fun runOnce(): Long {
        // If rstStream throws IOException, the removal below is skipped and the exception is
        // swallowed.
        try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            // The removal runs under the connection's monitor, so it is serialized with other code
            // that locks the connection.
            synchronized(connection) { connection.currentPushRequests.remove(streamId) }
        } catch (e: IOException) {
        }
        return -1L
    }
}
