/*
 * An okio Sink that discards everything written to it. write consumes byteCount bytes from the
 * source buffer, flush and close do nothing, and there is no timeout.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

import java.io.EOFException

internal class NullSink : Sink {

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)

    override fun flush() {
    }

    override fun timeout() = Timeout.NONE

    override fun close() {
    }
}
