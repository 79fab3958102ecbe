/*
 * Turns an okio AsyncTimeout deadline into closing the socket, so an I/O call blocked on this
 * socket ends with a SocketTimeoutException that carries any given cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

/** A timeout for socket operations. It closes sockets that have timed out. */
class SocketTimeoutWatchdog(
    val socket: Socket
) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val timeoutException = SocketTimeoutException("timeout")
        if (cause != null) {
            timeoutException.initCause(cause)
        }
        return timeoutException
    }

    override fun timedOut() {
      // Exceptions from close are logged rather than thrown; an AssertionError is swallowed only
      // when isAndroidGetsocknameError matches it, otherwise it is rethrown.
      try
      {
        socket.close()
      } catch (e: Exception) {
        SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } catch (e: AssertionError) {
        if (e.isAndroidGetsocknameError()) {
          SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } else {
          throw e
        }
      }
    }
}
