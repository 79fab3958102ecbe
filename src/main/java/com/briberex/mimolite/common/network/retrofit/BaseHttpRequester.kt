/*
 * Base for POST requesters: a subclass fills the parameters and supplies the path, and request()
 * turns them into one OkHttp call and suspends until that call completes. Each call gets a fresh
 * parameter map and rebuilds the URL from the current environment's base address, so an
 * environment switch applies to the next request. The body is built by the shared YXHttpManager.
 * Resuming the coroutine is left to RequestCallback, which receives this requester and a
 * ContinuationCallback wrapping the continuation.
 */
package com.briberex.mimolite.common.network.retrofit

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.util.GsonUtils
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import unnamed.ContinuationCallback
import unnamed.EnvConfig
import kotlin.coroutines.Continuation

abstract class BaseHttpRequester<RESPONSE : BaseResponse> {

    companion object {
        /** The current environment's API address, read on every access. */
        val BASE_URL: String get() = EnvConfig.current().baseUrl

        private val gson: Lazy<Gson> = lazy { GsonUtils.gson() }
        private val http: Lazy<YXHttpManager> = lazy { YXHttpManager.Companion.instance.value }
    }

    @Suppress("OPT_IN_USAGE")
    open suspend fun request(): ApiResult<RESPONSE> {
        return suspendCancellableCoroutine { continuation ->
            // 1. 构建 ContinuationCallback
            @Suppress("UNCHECKED_CAST")
            val callback = ContinuationCallback(
                continuation as Continuation<Any?>
            )
            // 2. 准备 OkHttpClient
            val client = RetrofitHelper.client.value
            // 3. 填充参数 & 构建 RequestBody
            val params = HashMap<String, Any?>()
            // The map is new for each request, so parameters never carry over between calls.
            fillParams(params)
            val requestBody = http.value.createRequestBody(params)
            // 4. 构建 OkHttpRequest
            val request: Request = Request.Builder()
                .url(EnvConfig.current().baseUrl + getPath())
                .post(requestBody)   // ← 这里直接用刚才生成的 RequestBody
                .build()
            // 5. 调用 enqueue (关键：new Call 需要 client)
            val call = client.newCall(request)
            // enqueue returns at once; the coroutine stays suspended until RequestCallback hands a
            // result to the continuation wrapper.
            call.enqueue(
                RequestCallback(this, callback)
            )
        }
    }

    abstract fun fillParams(params: HashMap<String, Any?>)

    abstract fun getPath(): String?

    fun getRequesterName(): String {
        return this.javaClass.getSimpleName()
    }

}
