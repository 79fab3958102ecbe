package unnamed

import okio.Buffer
import okio.Source
import okio.Timeout

import java.io.IOException

/**
 * A [Source] that forwards every call to another source.
 *
 *
 * This class does not perform any synchronization.
 */
abstract class ForwardingSourceBase(
    @get:JvmName("delegate")
    val delegate: Source
) : Source {

    /**
     * Returns the same source as the delegate getter.
     */
    fun _deprecated_delegate(): Source = delegate

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return delegate.read(sink, byteCount)
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        // Prints the subclass's simple name around the delegate, e.g. MySource(delegateText).
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
