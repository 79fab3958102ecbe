/*
 * Holds one shared java.util.logging Logger named "okio.Okio", exposed as a static field.
 */
package unnamed

import java.util.logging.Logger

object OkioLogger {
    @JvmField
    val logger: Logger = Logger.getLogger("okio.Okio")
}
