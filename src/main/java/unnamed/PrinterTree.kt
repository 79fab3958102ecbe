package unnamed

/** A log tree that hands each loggable line to its printer. */
open class PrinterTree(val printer: LogPrinter) {
    open fun isLoggable(level: Int): Boolean = true

    open fun log(level: Int, tag: String?, message: String) {
        printer.println(level, tag, message)
    }
}
