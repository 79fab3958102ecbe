/*
 * Each read of timeout sends a frame on the connection's writer and returns -1, and an IOException
 * goes to fail instead of propagating.
 */
package unnamed

import java.io.IOException

class ConnectionCloseTask(name: String?, val connection: ConnectionHandler) :
    NamedValue(name, true) {

    override val timeout: Long
        get() {
            val connection = this.connection
            try {
                connection.writer.sendFrame(2, 0, false)
            } catch (e: IOException) {
                connection.fail(e)
            }
            return -1L
        }
}
