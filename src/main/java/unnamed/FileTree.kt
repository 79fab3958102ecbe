package unnamed

/** A log tree that writes every line to a file printer. */
class FileTree(printer: LogPrinter) : PrinterTree(printer) {
    override fun log(level: Int, tag: String?, message: String) {
        printer.write(level, tag, message)
    }
}
