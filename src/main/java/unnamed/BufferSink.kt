package unnamed

import okio.Buffer
import okio.Timeout

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/**
 * A destination that bytes from a [Buffer] are written to.
 */
interface BufferSink : Closeable, Flushable {
    /**
     * Write, flush and close are declared to throw IOException to Java callers.
     */
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)
    @Throws(IOException::class)
    override fun flush()
    @Throws(IOException::class)
    override fun close()
    fun timeout(): Timeout
}
