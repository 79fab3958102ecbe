/*
 * Declares a closable byte source that reads into an okio Buffer and exposes a Timeout; reads and
 * close may throw IOException.
 */
package unnamed

import okio.Buffer
import okio.Timeout
import java.io.Closeable
import java.io.IOException

interface TimedSource : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long
    
    fun timeout(): Timeout
    
    @Throws(IOException::class)
    override fun close()
}
