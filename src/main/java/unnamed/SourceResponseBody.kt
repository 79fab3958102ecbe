package unnamed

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
