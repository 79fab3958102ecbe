/*
 * Carries one data buffer with a timestamp, flags and a release callback, with value equality and
 * hashing over all four fields.
 */
package unnamed

import java.nio.ByteBuffer

class WriterData(
  @JvmField val buffer: ByteBuffer,
  @JvmField val timeUs: Long,
  @JvmField val flags: Int,
  @JvmField val release: Function0<Unit>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WriterData) return false

    // ByteBuffer equality and hash depend on its remaining bytes, so moving its position or
    // changing its content changes both; don't mutate an instance while it is kept in a hash-based
    // collection.
    if (buffer != other.buffer) return false
    if (timeUs != other.timeUs) return false
    if (flags != other.flags) return false
    if (release != other.release) return false
    return true
  }

  override fun hashCode(): Int {
    var result = buffer.hashCode()
    result = 31 * result + timeUs.hashCode()
    result = 31 * result + flags
    result = 31 * result + release.hashCode()
    return result
  }

  override fun toString(): String {
    return "WriterData(buffer=$buffer, timeUs=$timeUs, flags=$flags, release=$release)"
  }
}
