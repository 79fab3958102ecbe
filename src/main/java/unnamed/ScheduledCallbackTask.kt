/*
 * Task whose getTimeout call delivers the captured ConnectionSettings to the reader's connection
 * listener.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScheduledCallbackTask(title: String, val reader: ConnectionHandler.Reader, val callback: Ref.ObjectRef<ConnectionSettings>) : NamedValue(title, true) {
    override fun getTimeout(): Long {
        val connection = reader.connection
        callback.element.let { connection.listener.onSettings(connection, it) }
        // Returns -1L after the settings have been delivered.
        return -1L
    }
}
