/*
 * Adapts an OutputStream to Sink. write drains bytes from the head segments of a Buffer into the
 * stream, close and flush forward to the stream, and timeout returns the given Timeout.
 */
package unnamed

import java.io.OutputStream

public class OutputStreamSink : Sink {
    @JvmField
    public val out: OutputStream
    @JvmField
    public val sinkTimeout: Timeout

    public constructor(out: OutputStream, sinkTimeout: Timeout) : super() {
        this.out = out
        this.sinkTimeout = sinkTimeout
    }

    override fun close() {
        this.out.close()
    }

    override fun flush() {
        this.out.flush()
    }

    override fun timeout(): Timeout {
        return this.sinkTimeout
    }

    override fun toString(): String {
        val str = this.out
        return "sink($str)"
    }

    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a byteCount larger than what source holds.
        OkioInternal.checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0L) {
            sinkTimeout.throwIfReached()
            val head = source.head!!
            // Copies at most the head segment's unread bytes: for 10 bytes with 6 in the head, 6
            // go now and the other 4 come from the next segment.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            val value = head.data
            val pos = head.pos
            out.write(value, pos, toCopy)
            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }
}
