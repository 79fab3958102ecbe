package unnamed

/** A secret for the log: its first and last two characters, the rest as '*'. */
fun String?.mask(): String? {
    if (this == null || length <= 4) return this?.let { "*".repeat(it.length) }
    return take(2) + "*".repeat(length - 4) + takeLast(2)
}
