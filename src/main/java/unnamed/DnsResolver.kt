/*
 * Declares a lookup from a hostname to its addresses, which may throw UnknownHostException, plus a
 * static SYSTEM instance.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {
    @Throws(UnknownHostException::class)
    public fun lookup(hostname: String): List<InetAddress>

    public companion object {
        @JvmField
        public val SYSTEM: CoroutineBuilders = CoroutineBuilders()
    }
}
