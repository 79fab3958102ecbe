package unnamed

import java.util.logging.Logger

/** The logger [SocketTimeoutWatchdog] reports sockets it failed to close to. */
object SocketLog {
    @JvmField
    val logger: Logger = Logger.getLogger(SocketTimeoutWatchdog::class.java.name)
}

/** True for the AssertionError some Android versions throw from a socket's getsockname when closing it. */
fun AssertionError.isAndroidGetsocknameError(): Boolean =
    cause != null && message?.contains("getsockname failed") == true
