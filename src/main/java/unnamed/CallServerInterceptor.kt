/*
 * Performs the network exchange at the end of the interceptor chain: it writes request headers,
 * then optionally the body, and finishes the request; it then reads response headers and attaches
 * a response body. Listener events fire around each step, and write failures are recorded on the
 * exchange with trackFailure. A write failure the exchange recorded is held back so the response
 * can still be read; if reading then fails too, the write error is thrown with the read error
 * suppressed.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.ProtocolException
import okhttp3.internal.http2.ConnectionShutdownException

class CallServerInterceptor(val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): HttpResponse {
        val realChain = chain as ChainImpl
        val exchange = realChain.exchange!!
        val codec = exchange.codec
        val connection = exchange.connection
        val listener = exchange.eventListener
        val call = exchange.call
        val request = realChain.request
        val requestBody = request.body
        // Captured before any bytes go out and stamped as sentRequestAtMillis on every response
        // built below.
        val sentRequestMillis = System.currentTimeMillis()

        var ioe: IOException? = null
        var responseBuilder: HttpResponse.Builder? = null
        // Cleared once responseHeadersStart has fired, so the later header read does not report it
        // again.
        var invokeStartEvent = true

        try {
            try {
                listener.requestHeadersStart(call)
                codec.writeRequestHeaders(request)
            } catch (e: IOException) {
                listener.requestFailed(call, e)
                exchange.trackFailure(e)
                throw e
            }

            if (HttpMethodUtil.permitsRequestBody(request.method) && requestBody != null) {
                // With Expect: 100-continue the headers are flushed and response headers read
                // early; a null builder lets the body be sent, while a non-null one is the
                // server's answer and the body is skipped.
                val expectContinue = "100-continue".equals(request.headers.get("Expect"), ignoreCase = true)
                if (expectContinue) {
                    try {
                        codec.flushRequest()
                    } catch (e: IOException) {
                        listener.requestFailed(call, e)
                        exchange.trackFailure(e)
                        throw e
                    }
                    responseBuilder = exchange.readResponseHeaders(true)
                    listener.responseHeadersStart(call)
                    invokeStartEvent = false
                }

                if (responseBuilder == null) {
                    // A duplex body gets a stream that is left open after the flush, so it can
                    // keep writing while the response is read; finishRequest is skipped for it
                    // below.
                    if (requestBody.isDuplex()) {
                        try {
                            codec.flushRequest()
                        } catch (e: IOException) {
                            listener.requestFailed(call, e)
                            exchange.trackFailure(e)
                            throw e
                        }
                        val bufferedRequestBody = DimenUtil.buffer(exchange.createRequestBody(request, true))
                        requestBody.writeTo(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = DimenUtil.buffer(exchange.createRequestBody(request, false))
                        requestBody.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    // Reached when the server answered before 100 Continue, so no body is sent.
                    call.messageDone(exchange, true, false, null)
                    if (connection.f == null) {
                        codec.connection().k()
                    }
                }
            } else {
                call.messageDone(exchange, true, false, null)
            }

            if (requestBody == null || !requestBody.isDuplex()) {
                try {
                    codec.finishRequest()
                } catch (e: IOException) {
                    exchange.trackFailure(e)
                    throw e
                }
            }
        } catch (e: IOException) {
            // Connection shutdowns and errors the exchange did not record are thrown at once;
            // others are kept in ioe so the response can still be read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            ioe = e
        }
        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false)!!
                if (invokeStartEvent) {
                    listener.responseHeadersStart(call)
                    invokeStartEvent = false
                }
            }

            responseBuilder.request = request
            responseBuilder.handshake = connection.d
            responseBuilder.sentRequestAtMillis = sentRequestMillis
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()

            var response = responseBuilder.build()
            var code = response.code

            // An interim 100 response is dropped and the next header block read in its place, with
            // the same timing and handshake fields set.
            if (code == HttpURLConnection.HTTP_CONTINUE) {
                responseBuilder = exchange.readResponseHeaders(false)!!

                if (invokeStartEvent) {
                    listener.responseHeadersStart(call)
                }

                responseBuilder.request = request
                responseBuilder.handshake = connection.d
                responseBuilder.sentRequestAtMillis = sentRequestMillis
                responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                response = responseBuilder.build()
                code = response.code
            }

            listener.responseHeadersEnd(call)

            // A 101 reply to a web socket call gets HttpUtil.EMPTY_RESPONSE as its body instead of
            // a stream from the exchange.
            response = if (forWebSocket && code == HttpURLConnection.HTTP_SWITCHING_PROTOCOLS) {
                val webSocketBuilder = HttpResponse.Builder(response)
                webSocketBuilder.body = HttpUtil.EMPTY_RESPONSE
                webSocketBuilder.build()
            } else {
                val bodyBuilder = HttpResponse.Builder(response)
                bodyBuilder.body = exchange.openResponseBody(response)
                bodyBuilder.build()
            }

            if ("close".equals(response.request.headers.get("Connection"), ignoreCase = true) ||
                "close".equals(response.headers.get("Connection"), ignoreCase = true)
            ) {
                codec.connection().k()
            }

            // 204 and 205 must carry no body: e.g. Content-Length 10 on a 204 throws "HTTP 204 had
            // non-zero Content-Length: 10", while a length of -1 or a null body passes.
            if (code == HttpURLConnection.HTTP_NO_CONTENT || code == HttpURLConnection.HTTP_RESET) {
                val body = response.body
                if ((body?.contentLength() ?: -1L) > 0L) {
                    throw ProtocolException("HTTP $code had non-zero Content-Length: ${body?.contentLength()}")
                }
            }
            return response
        } catch (e: IOException) {
            if (ioe != null) {
                ioe.addSuppressed(e)
                throw ioe
            }
            throw e
        }
    }
}
