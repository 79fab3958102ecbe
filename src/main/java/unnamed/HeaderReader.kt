/*
 * Reads header lines until the first blank line, and one byte budget is shared across all calls on
 * the same reader.
 */
package unnamed

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource
import java.io.IOException

class HeaderReader(val source: BufferedSource) {
    var remaining: Long = HEADER_LIMIT

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            // A line that does not end within remaining makes readUtf8LineStrict throw; after a
            // 100-char line, for example, the budget drops from 262144 to 262044.
            val line = source.readUtf8LineStrict(remaining)
            remaining -= line.length.toLong()
            if (line.isEmpty()) break
            addHeaderLenient(result, line)
        }
        return result.build()
    }

    companion object {
        private const val HEADER_LIMIT = (256 * 1024).toLong()
    }
}
