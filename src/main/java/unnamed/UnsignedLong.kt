/*
 * Treats a Long's 64 bits as an unsigned number for ordering and decimal text. Equality and
 * hashing use the raw bits.
 */
package unnamed

class UnsignedLong(@JvmField val value: Long) : Comparable<UnsignedLong> {
  /**
   * Flipping the sign bit maps unsigned order onto signed order. 0 becomes Long.MIN_VALUE, and -1
   * (2^64-1) becomes Long.MAX_VALUE.
   */
  override fun compareTo(other: UnsignedLong): Int =
    (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

  override fun equals(other: Any?): Boolean = other is UnsignedLong && value == other.value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String {
    val number = value
    if (number >= 0) return number.toString(10)

    // Halving first keeps the division unsigned, and a remainder of 10 or more corrects the
    // quotient. For -1 (2^64-1): quotient 1844674407370955160, remainder 15, div becomes ...161,
    // last digit 5.
    val quotient = (number ushr 1) / 10L shl 1
    val rem = number - quotient * 10L
    val div = if (rem >= 10L) quotient + 1L else quotient
    return div.toString(10) + (number - div * 10L).toString(10)
  }
}
