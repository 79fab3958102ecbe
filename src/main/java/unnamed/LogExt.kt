package unnamed

/** Logs [message] as a warning under [tag]. */
fun logW(tag: String, message: String) = Logger2.w(tag, message)

/** Logs this text verbosely under [tag]. */
fun String.logV(tag: String) = Logger2.v(tag, this)

/** The full stack trace of this throwable as text. */
fun Throwable.toStackTraceString(): String = Catching.stackTraceOf(this)
