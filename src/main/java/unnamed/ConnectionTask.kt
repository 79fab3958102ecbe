package unnamed

import java.io.IOException

import okhttp3.internal.http2.ErrorCode

/**
 * Notifies the connection listener of a new stream; if the listener fails, the stream is closed
 * with PROTOCOL_ERROR.
 */
class ConnectionTask(
    name: String,
    val stream: Http2Stream,
    val handler: ConnectionHandler.Reader,
    val headers: List<*>
) : NamedValue(name, true) {
    override fun getTimeout(): Long {
        try {
            // A listener IOException is logged and the stream closed; failures while closing are
            // ignored.
            handler.connection.listener.onStream(stream)
        } catch (e: IOException) {
            Platform.get().log(4, "Http2Connection.Listener failure for ${handler.connection.connectionName}", e)
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }

        // Always returns -1, whether or not the listener failed.
        return -1L
    }
}
