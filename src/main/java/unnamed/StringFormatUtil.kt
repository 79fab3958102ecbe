package unnamed

/** Formatting helpers for log lines. */
object StringFormatUtil {

    /** Keeps the first and last four characters of a secret for logs, hiding the rest. */
    fun mask(value: String?): String {
        if (value.isNullOrEmpty()) return "<empty>"
        if (value.length <= 8) return "*".repeat(value.length)
        return value.take(4) + "*".repeat(value.length - 8) + value.takeLast(4)
    }

    /** Logs the parts joined by spaces under [tag]. */
    fun log(message: String, value: Any?, tag: String) {
        Logger2.debug(tag, "$message $value")
    }
}
