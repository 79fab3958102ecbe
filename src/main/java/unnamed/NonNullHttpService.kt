/*
 * Web3j HTTP service bound to one URL, whose send override delegates straight to the base class
 * and keeps its IOException.
 */
package unnamed

import java.io.IOException
import org.web3j.protocol.core.Request
import org.web3j.protocol.core.Response
import org.web3j.protocol.http.HttpService

class NonNullHttpService(url: String) : HttpService(url) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Throws(IOException::class)
    override fun <T : Response<*>?> send(request: Request<*, out Response<*>>, responseType: Class<T>): T {
        return super.send(request, responseType)
    }
}
