/*
 * Passes body bytes through from the upstream source while copying each chunk into a cache sink.
 * The closed flag makes the cache outcome happen only once: a read error, or a close that
 * HttpUtil.discard does not finish, aborts the cache request, while reaching end of stream closes
 * the cache body.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

class CacheWritingSource(
    val source: BodySource,
    exchange: HttpCache.CacheRequestImpl,
    buffer: BufferedSinkImpl
) : Source {
    var closed: Boolean = false
    val exchange: Abortable = exchange
    val buffer: BufferedSink = buffer

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = try {
            source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                exchange.abort()
            }
            throw e
        }
        val cacheBody = buffer
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                cacheBody.close()
            }
            return -1L
        }
        // The new bytes sit at the end of sink: e.g. with 130 bytes after reading 30, offsets 100
        // to 129 are copied.
        sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
        cacheBody.emitCompleteSegments()
        return bytesRead
    }

    @Throws(IOException::class)
    override fun close() {
        if (!closed && !HttpUtil.discard(this, TimeUnit.MILLISECONDS)) {
            closed = true
            exchange.abort()
        }
        source.close()
    }

    override fun timeout() = source.timeout()
}
