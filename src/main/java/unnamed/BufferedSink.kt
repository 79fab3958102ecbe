package unnamed

import okio.Buffer
import okio.Sink
import okio.Source

import java.io.IOException
import java.io.OutputStream
import java.nio.channels.WritableByteChannel
import okio.ByteString

/**
 * A sink that keeps a buffer internally.
 */
interface BufferedSink : Sink, WritableByteChannel {
    /** Returns this sink's internal buffer.  */
    val buffer: Buffer

    @Throws(IOException::class)
    fun write(byteString: ByteString): BufferedSink

    @Throws(IOException::class)
    fun write(source: ByteArray): BufferedSink

    /**
     * Writes byteCount bytes of source starting at offset.
     */
    @Throws(IOException::class)
    fun write(offset: Int, byteCount: Int, source: ByteArray): BufferedSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): BufferedSink
    @Throws(IOException::class)
    fun writeByte(b: Int): BufferedSink
    @Throws(IOException::class)
    fun writeShort(s: Int): BufferedSink
    @Throws(IOException::class)
    fun writeInt(i: Int): BufferedSink
    /**
     * Written as unsigned hex text, so a negative v prints its two's-complement bits.
     */
    @Throws(IOException::class)
    fun writeHexadecimalUnsignedLong(v: Long): BufferedSink

    @Throws(IOException::class)
    fun writeAll(source: Source): Long
    /**
     * Writes v as decimal ASCII text, not as binary bytes.
     */
    @Throws(IOException::class)
    fun writeDecimalLong(v: Long): BufferedSink
    /** Writes all buffered data to the underlying sink, then flushes that sink. */
    @Throws(IOException::class)
    override fun flush()

    /**
     * emitCompleteSegments sends only full buffered segments downstream; emit sends everything
     * buffered but, unlike flush, does not flush the underlying sink.
     */
    @Throws(IOException::class)
    fun emitCompleteSegments(): BufferedSink
    @Throws(IOException::class)
    fun emit(): BufferedSink

    /**
     * Returns an output stream that writes to this sink.
     */
    fun outputStream(): OutputStream
}
