/*
 * Writes bytes, shorts, ints and longs as unsigned decimal text, in quotes or not according to the
 * flag fixed at construction.
 */
package unnamed

class QuotingPrimitiveWriter(writer: DataWriter, val quoted: Boolean) :
    PrimitiveWriter(writer) {
    override fun writeByte(b: Byte) {
        val s = UnsignedByteFormat.format(b)
        if (quoted) writeQuoted(s) else writeUnquoted(s)
    }

    override fun writeInt(i: Int) {
        // Keeps the low 32 bits as an unsigned value, so -1 is written as 4294967295.
        val s = (i.toLong() and 0xffffffffL).toString(10)
        if (quoted) writeQuoted(s) else writeUnquoted(s)
    }

    override fun writeLong(l: Long) {
        var s = "0"
        if (l != 0L) {
            if (l > 0L) {
                s = l.toString(10)
            } else {
                // value above Long.MAX_VALUE read as unsigned: divide by 10 without the sign bit
                val cs = CharArray(64)
                var i = 63
                // ushr 1 halves the value as unsigned, and dividing by 5 then gives the unsigned
                // value divided by 10. For -1L (2^64-1), the quotient is 1844674407370955161 and
                // the last digit works out to 5.
                var quotient = (l ushr 1) / 5
                val radix = 10L
                cs[63] = Character.forDigit((l - quotient * radix).toInt(), 10)
                // The quotient is now non-negative, so ordinary signed division produces the
                // remaining digits from right to left.
                while (quotient > 0L) {
                    i--
                    cs[i] = Character.forDigit((quotient % radix).toInt(), 10)
                    quotient /= radix
                }
                // i points at the first digit, giving 18446744073709551615 for -1L.
                s = String(cs, i, 64 - i)
            }
        }
        if (quoted) writeQuoted(s) else writeUnquoted(s)
    }

    override fun writeShort(s: Short) {
        val text = UnsignedShortFormat.format(s)
        if (quoted) writeQuoted(text) else writeUnquoted(text)
    }
}
