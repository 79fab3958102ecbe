/*
 * Models a version as a list of integers with a fixed current value, and reads one from a stream.
 */
package unnamed

import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : VersionBase(*numbers) {

    companion object {
        val CURRENT = BinaryVersion(1, 0, 7)

        init {
            BinaryVersion()
        }
    }

    object BinaryVersionReader {
        /**
         * 读取二进制版本号
         */
        fun readFrom(inputStream: InputStream): BinaryVersion {
            val stream = DataInputStream(inputStream)

            val size = stream.readInt()
            // A count of zero or less reads nothing more, while a count of 3 reads three ints such
            // as 1, 0, 7.
            val array = (1..size).map { stream.readInt() }.toIntArray()
            return BinaryVersion(*array)
        }
    }
}
