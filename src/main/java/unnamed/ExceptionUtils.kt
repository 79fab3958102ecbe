package unnamed

/** Exceptions as text for the log. */
object ExceptionUtils {
    @JvmStatic
    fun stackTraceOf(e: Throwable): String = e.stackTraceToString()
}
