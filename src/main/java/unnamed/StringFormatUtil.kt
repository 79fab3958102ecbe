package unnamed

/** String building for paths and logs. */
object StringFormatUtil {
    /** The parts written one after another, e.g. ("app", '/', "a.jpg") gives "app/a.jpg". */
    @JvmStatic
    fun join(vararg parts: Any?): String = buildString { parts.forEach { append(it) } }

    /** A secret for the logs: its first and last 4 characters around "****" (all masked when it is short). */
    @JvmStatic
    fun mask(secret: String?): String = when {
        secret == null -> "null"
        secret.length <= 8 -> "****"
        else -> secret.take(4) + "****" + secret.takeLast(4)
    }
}
