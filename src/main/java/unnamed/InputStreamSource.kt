/*
 * Adapts a blocking InputStream to Source by reading straight into the sink's tail segment, with
 * the timeout checked before each read.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class InputStreamSource(private val input: InputStream, private val timeout: Timeout) : Source {
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // A read fills at most the tail segment's free space. For example, limit 8000 with
            // byteCount 1000 copies up to 192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, an empty tail is unlinked and returned to SegmentPool, so the
                // sink keeps no empty segment.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1L
            }
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (CollectionUtils2.shouldWrapAsIoException(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
