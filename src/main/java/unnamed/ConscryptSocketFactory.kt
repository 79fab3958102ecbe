/*
 * Recognizes SSL sockets whose class is in the Play Services Conscrypt package. For each one it
 * builds an Android socket adapter, climbing the class hierarchy to reach the OpenSSLSocketImpl
 * class the adapter works against.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

@Suppress("UNCHECKED_CAST")
class ConscryptSocketFactory : DeferredSocketAdapter.Factory {
    private val packageName = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        sslSocket.javaClass.name.startsWith("$packageName.")

    override fun create(sslSocket: SSLSocket): SocketAdapter {
        var socketClass: Class<*> = sslSocket.javaClass

        // Stops at the first class with that simple name. Reaching a class with no superclass
        // before that throws AssertionError.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${sslSocket.javaClass}")
        }

        return AndroidSocketAdapter(socketClass as Class<Any>)
    }
}
