/*
 * Wraps a web3j Request and exposes its id, jsonrpc, method and params as properties that read and
 * write the wrapped request directly. It also exposes the request's response type and flowable.
 */
package com.briberex.mimolite.redenvelope.web3j

import androidx.annotation.Keep

import java.io.IOException

import org.web3j.protocol.core.Request
import org.web3j.protocol.core.Response

import com.fasterxml.jackson.annotation.JsonIgnore

@Keep
internal class RequestWithoutCompletableFuture<S, T : Response<*>?>(
    private val request: Request<S, T>
) {
    var id: Long
        get() = request.id
        set(id) {
            request.id = id
        }
    var jsonrpc: String
        get() = request.jsonrpc
        set(jsonrpc) {
            request.jsonrpc = jsonrpc
        }
    var method: String
        get() = request.method
        set(method) {
            request.method = method
        }
    var params: List<S>
        get() = request.params
        set(params) {
            request.params = params
        }

    /**
     * Returns null without touching the wrapped request.
     */
    @Throws(IOException::class)
    fun send(): T? = null
    val responseType: Class<T>
        @JsonIgnore get() = request.responseType



    fun flowable() = request.flowable()

}
