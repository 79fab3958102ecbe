/*
 * Asks the connection's push observer whether a pushed request should be cancelled. If so, it
 * sends RST_STREAM with CANCEL and removes the stream from the connection's map.
 */
package unnamed

import okhttp3.internal.http2.ErrorCode
import java.io.IOException

class ResetStreamTask(
    name: String,
    private val connection: ConnectionHandler,
    private val streamId: Int,
    private val requestHeaders: List<*>
) : NamedValue(name, true) {

    override fun getTimeout(): Long {
        val cancel = connection.pushObserver.onRequest(streamId, requestHeaders)
        // If writing the reset throws an IOException, the exception is swallowed and the stream
        // stays in the map.
        try {
            if (cancel) {
                connection.writer.rstStream(streamId, ErrorCode.CANCEL)
                // The map is changed under the connection's lock so that it does not race other
                // changes to streams.
                synchronized(connection) {
                    connection.streams.remove(streamId)
                }
            }
        } catch (ignored: IOException) {
        }
        return -1L
    }
}
