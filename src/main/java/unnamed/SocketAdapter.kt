/*
 * Contract for checking whether an SSL socket fits, configuring its TLS extensions and reading its
 * selected protocol.
 */
package unnamed

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * for matching a [SSLSocket] and configuring.
 */
interface SocketAdapter {

  fun matchesSocket(sslSocket: SSLSocket): Boolean

  fun getSelectedProtocol(sslSocket: SSLSocket): String?
  fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

  fun isSupported(): Boolean
}
