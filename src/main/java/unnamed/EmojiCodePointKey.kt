/*
 * Data-class key over an array of code points, with equality and hashing by content, since arrays
 * otherwise compare by identity.
 */
package unnamed

data class EmojiCodePointKey(val codePointArray: Array<Int>)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        if (javaClass != other?.javaClass)
        {
            return false
        }

        other as EmojiCodePointKey

        if (!codePointArray.contentEquals(other.codePointArray))
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int
    {
        // Two keys built from arrayOf(1, 2) hash the same.
        return codePointArray.contentHashCode()
    }
}
