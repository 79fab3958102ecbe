/*
 * Writes long log messages in pieces so none exceeds 4000 characters per Log.println call.
 */
package unnamed

import android.util.Log

class LongLogPrinter : LogPrinter {
    val helper = MapFactory()

    override fun println(priority: Int, tag: String?, message: String) {
        val maxLength = 4000
        // A null tag is logged as "NO_TAG".
        val actualTag = tag ?: "NO_TAG"
        val stringBuilder = StringBuilder(message)
        val length = stringBuilder.length
        var start = 0
        // A 9000-character message is written as 0–4000, 4000–8000 and 8000–9000, which is three
        // calls. An empty message writes nothing.
        while (start < length) {
            val end = if (length > start + maxLength) start + maxLength else length
            val chunk = stringBuilder.substring(start, end)
            Log.println(priority, actualTag, chunk)
            start += maxLength
        }
    }
}
