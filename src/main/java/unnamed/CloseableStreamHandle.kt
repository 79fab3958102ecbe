/*
 * Closing this stream pair calls release on its connection with true, true and null.
 */
package unnamed

class CloseableStreamHandle(
    val connection: Connection,
    rawSource: BufferedSource,
    rawSink: BufferedSink,
    source: BufferedSource?,
    sink: BufferedSink?,
) : SocketSession.StreamPair(source, sink) {


    override fun close() {
        connection.release(true, true, null)
    }
}
