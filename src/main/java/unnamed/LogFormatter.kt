package unnamed

/** Builds the lines of the log file. */
object LogFormatter {
    /** Appends "LEVEL<sep>tag<sep>" to the line being built. */
    fun appendHeader(sb: StringBuilder, level: String, sep1: String, tag: String, sep2: String) {
        sb.append(level).append(sep1).append(tag).append(sep2)
    }

    /** Finishes the line with the message and a line separator. */
    fun formatLine(sb: StringBuilder, msg: String, lineSeparator: String?): String {
        return sb.append(msg).append(lineSeparator ?: "\n").toString()
    }
}
