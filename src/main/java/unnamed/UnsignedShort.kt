/*
 * Wraps a Short and compares and prints it as unsigned 0 to 65535, while equality and hash use the
 * raw value.
 */
package unnamed

class UnsignedShort(val value: Short) : Comparable<UnsignedShort> {
    override operator fun compareTo(other: UnsignedShort): Int {
        // Masking makes -1 become 65535, so it compares above 1.
        val a = value.toInt() and 0xFFFF
        val b = other.value.toInt() and 0xFFFF
        return a.compareTo(b)
    }

    override fun equals(other: Any?): Boolean {
        return other is UnsignedShort && value == other.value
    }
    override fun hashCode(): Int = value.hashCode()
    /**
     * Prints the masked value, so -1 prints as "65535".
     */
    override fun toString(): String = value.toUnsignedString()

    companion object {
        @JvmStatic
        fun Short.toUnsignedString(): String = (toInt() and 0xFFFF).toString()
    }
}
