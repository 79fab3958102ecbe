package unnamed

import okhttp3.MediaType as HttpMediaType
import okhttp3.ResponseBody as HttpResponseBody
import okio.BufferedSource as BufferedByteSource

/**
 * Returns the values it was built with, so the length must match what the source yields.
 */
class SourceResponseBody(
    val contentType: HttpMediaType?,

    val length: Long,
    val source: BufferedByteSource
) : HttpResponseBody() {
    override fun contentType(): HttpMediaType? = contentType

    override fun contentLength(): Long = length

    override fun source(): BufferedByteSource = source
}
