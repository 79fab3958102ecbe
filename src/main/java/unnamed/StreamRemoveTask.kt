/*
 * A task that skips byteCount bytes of source, sends a CANCEL reset for streamId, and removes the
 * stream from currentPushRequests under the connection lock.
 */
package unnamed

import java.io.IOException

import okhttp3.internal.http2.ErrorCode

internal class StreamRemoveTask(
    name: String,
    val connection: ConnectionHandler,
    val streamId: Int,
    val source: FrameBuffer,
    val byteCount: Int,
    inFinished: Boolean
) : NamedValue(name, true) {
    override fun runOnce(): Long {
        try {
            source.skip(byteCount.toLong())
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            synchronized(connection) {
                connection.currentPushRequests.remove(streamId)
            }
        } catch (ignored: IOException) {
        }
        // Returns -1L on every path, including when an IOException was swallowed.
        return -1L
    }
}
