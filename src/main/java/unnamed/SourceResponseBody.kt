/*
 * An OkHttp response body that returns the media type, length and already open source it is given,
 * unchanged.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

class SourceResponseBody(
    val contentType: MediaType?,

    val length: Long,
    val source: BufferedSource
) : ResponseBody() {
    override fun contentType(): MediaType? = contentType

    /**
     * OkHttp reads a length of -1 as unknown.
     */
    override fun contentLength(): Long = length

    override fun source(): BufferedSource = source
}
