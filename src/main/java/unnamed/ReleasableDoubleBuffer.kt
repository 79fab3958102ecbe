/*
 * Releasable buffer that also carries a Double value, fixed at construction, alongside the buffer,
 * its address and its release function.
 */
package unnamed

import java.nio.ByteBuffer

internal class ReleasableDoubleBuffer(buffer: ByteBuffer, address: Long, value: Double,
                                      release: ReleaseFunction) : ReleasableBuffer(buffer, address, release) {
    val value: Double = value
}
