/*
 * Declares writes of a char, strings and a long; implementers define the output format.
 */
package unnamed

interface DataWriter {

    fun writeChar(char: Char)

    fun writeChars(string: String)

    fun write(string: String)

    fun writeLong(long: Long)
}
