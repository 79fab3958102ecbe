package unnamed

/**
 * An output for log lines: the console printer overrides [println], the file logger [write]; each
 * form reaches the other, so a tree may call either.
 */
interface LogPrinter {
    fun println(priority: Int, tag: String?, message: String): Unit = write(priority, tag, message)

    fun write(logLevel: Int, tag: String?, msg: String): Unit = println(logLevel, tag, msg)
}
