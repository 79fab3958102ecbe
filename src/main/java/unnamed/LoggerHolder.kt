package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The app log's dispatcher: its trees and the tag last used on each thread. */
object LoggerHolder {
    val dispatcher = LogDispatcher()

    class LogDispatcher {
        val trees: MutableList<PrinterTree> = CopyOnWriteArrayList()
        val localTag = ThreadLocal<String>()
    }
}

/** Prefixes a log line with the current thread id, e.g. "[2] text". */
fun String.withThreadId(): String = "[" + Thread.currentThread().id + "] " + this
