/*
 * Extends OkHttp's Android socket adapter, passing only the SSL socket class up to its base
 * constructor.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter as SocketAdapterBase
import javax.net.ssl.SSLSocketFactory

class AndroidSocketAdapter(
  sslSocketClass: Class<in SSLSocket>,
  sslSocketFactoryClass: Class<in SSLSocketFactory>,
  paramClass: Class<*>
) : SocketAdapterBase(sslSocketClass) {
}
