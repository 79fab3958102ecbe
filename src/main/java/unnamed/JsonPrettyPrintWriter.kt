/*
 * A pretty-printing writer: each newline is followed by the configured indent string once per
 * nesting level, and opening a level flags that a newline is needed.
 */
package unnamed

class JsonPrettyPrintWriter(zt: JsonStringWriter, val json: JsonFormat) : PrimitiveWriter(
  zt
) {
  var indentLevel = 0

  override fun writeSpace() {
    writeChar(' ')
  }

  override fun writeNewline() {
    needsNewline = false
    writeRaw("\n")
    repeat(indentLevel) {
      writeRaw(json.getConfiguration().getPrettyPrintIndent())
    }
  }

  override fun increaseIndent() {
    needsNewline = true
    ++indentLevel
  }

  override fun decreaseIndent() {
    --indentLevel
  }
}
