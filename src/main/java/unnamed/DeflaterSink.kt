package unnamed

import java.io.IOException
import java.util.zip.Deflater

/**
 * A sink that compresses the bytes written to it with a [Deflater].
 *
 * @param sink     the end of the pipe to be compressed.
 * @param deflater compresses bytes into the sink.
 */
class DeflaterSink(
        sink: Buffer
        , private val deflater: Deflater
) : Sink {
    private val sink: BufferedSink = buffer(sink)
    private var closed = false

    /**
     * Overrides [Sink.write] to compress bytes written to
     * [sink].
     */
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Throws if byteCount exceeds the bytes in source.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head
            // At most one segment per pass; e.g. 10000 bytes with a full 8192-byte head deflate
            // 8192 bytes now and 1808 next pass.
            val toDeflate = minOf(remaining, (head!!.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark those bytes as read.
            source.size -= toDeflate.toLong()
            head.pos += toDeflate

            // A drained head is unlinked and returned to the pool before the next pass.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
            remaining -= toDeflate.toLong()
        }
    }

    @Throws(IOException::class)
    private fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer
        while (true) {
            // Each pass fills the tail segment up to its 8192-byte capacity.
            val s = buffer.writableSegment(1)

            val deflated: Int
            if (syncFlush) {
                deflated = deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
            } else {
                deflated = deflater.deflate(s.data, s.limit, 8192 - s.limit)
            }

            // Loops until the deflater outputs nothing and needs more input; SYNC_FLUSH also
            // forces out pending output.
            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // The sync flush must come first, or compressed bytes still inside the deflater never
        // reach sink.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set even when a step threw, so a later close returns at once; only the first error is
        // rethrown.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }
}
