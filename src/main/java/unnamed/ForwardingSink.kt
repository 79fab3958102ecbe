/*
 * Okio sink base that passes every write, flush and close straight to the wrapped sink. Subclasses
 * override those calls to observe or change the bytes.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout
import java.io.IOException

abstract class ForwardingSink(@JvmField val delegate: Sink) : Sink {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    /**
     * Final, so every subclass reports the wrapped sink's timeout.
     */
    final override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    final override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
