/*
 * Response body built from a content type string, a known length and an open buffered source, all
 * returned as given.
 */
package unnamed

import unnamed.MediaType.Companion.toMediaTypeOrNull

class RawResponseBody(
  private val rawContentType: String?,
  private val contentLength: Long,
  private val source: RealBufferedSource,
) : ResponseBody() {
  override fun contentLength(): Long {
    return contentLength
  }

  override fun contentType(): MediaType? {
    // Parsed on every call; a null string gives null.
    return rawContentType?.toMediaTypeOrNull()
  }

  override fun source(): BufferedSource {
    return source
  }
}
