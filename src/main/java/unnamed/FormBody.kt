/*
 * Writes stored percent-encoded name and value pairs as an application/x-www-form-urlencoded
 * request body. Both writeTo and contentLength go through one routine that emits name=value pairs
 * joined by '&'. When counting, it writes into a scratch Buffer, reads its size and clears it;
 * otherwise it writes into the sink's buffer and returns zero.
 */
package unnamed

import unnamed.HttpUrl.Companion.percentDecode
import unnamed.MediaType.Companion.toMediaType
import java.nio.charset.Charset

/**
 * A [RequestBody] for a web form.
 */
class FormBody internal constructor(encodedNames: MutableList<String>,
    encodedValues: MutableList<String>)
  : RequestBody() {

  /**
   * Entry i here pairs with entry i of encodedValues, since the writing loop reads both lists by
   * the same index.
   */
  private val encodedNames: List<String> = encodedNames.toImmutableList()
  private val encodedValues: List<String> = encodedValues.toImmutableList()

  /** Decodes the name at [index], reading '+' as a space. */
  fun a(index: Int) = encodedNames[index].percentDecode(plusIsSpace = true)

  override fun contentType(): MediaType = FORM_CONTENT_TYPE

  /**
   * Measuring writes the whole form once into a scratch buffer, so its cost grows with the form's
   * size.
   */
  override fun contentLength() = writeOrCountBytes(null, true)

  override fun writeTo(sink: BufferedSink) {
    writeOrCountBytes(sink, false)
  }

  /**
   * Either writes this request to `sink` or measures its content length.
   */
  private fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
    var byteCount = 0L

    // When not counting, the sink must be non-null or the !! throws.
    val buffer = if (countBytes) Buffer() else sink!!.buffer

    // Example: names a and b with values 1 and 2 produce a=1&b=2, which counts as seven bytes.
    for (i in 0 until encodedNames.size) {
      if (i > 0) buffer.writeByte('&'.toInt())
      buffer.writeUtf8(encodedNames[i])
      buffer.writeByte('='.toInt())
      buffer.writeUtf8(encodedValues[i])
    }

    if (countBytes) {
      byteCount = buffer.size
      buffer.clear()
    }

    return byteCount
  }

  class Builder(
    private val charset: Charset? = null
  ) {
    val names = mutableListOf<String>()
    val values = mutableListOf<String>()
  }

  companion object {
    private val FORM_CONTENT_TYPE = "application/x-www-form-urlencoded".toMediaType()
  }
}
