/*
 * Collects key = value lines in buffer and pads shorter keys to keyWidth so that the values line
 * up. flushTo prints the whole buffer with one printLog call and then empties it.
 */
package unnamed

class LogBuilder(val keyWidth: Int) {
    val buffer = StringBuilder()

    fun appendEntry(key: String, value: String) {
        if (key.isEmpty()) {
            // An empty key writes the value alone.
            buffer.append("$value \n")
        } else if (key.length < keyWidth) {
            // pad the key with spaces so that all values line up
            val spaceCount = keyWidth - key.length
            // keyWidth must not exceed spaceStr's length, or subSequence throws. For example, key
            // "id" with keyWidth 6 gets 4 spaces before " = ".
            val spaces: CharSequence = spaceStr.subSequence(0, spaceCount)
            val keyFormatted: StringBuilder = newBuilderWith(key)
                .append(spaces)
                .append(" = ")
                .append(value)
                .append(" \n")

            buffer.append(keyFormatted.toString())
        } else {
            buffer.append("$key = $value \n")
        }
    }

    fun flushTo(logTag: String?) {
        printLog(logTag, buffer.toString())
        buffer.setLength(0)
    }

    companion object {
        private const val spaceStr = "                                                                                                    "
    }

}
