/*
 * Turns Retrofit calls returning NormalResponse into ApiResult values. awaitHttp suspends on an
 * enqueued call and cancels the call if the coroutine is cancelled. toResult maps the response's
 * iRet code. requestCatching runs a suspending call and converts thrown exceptions into results.
 */
package com.briberex.mimolite.common.network.retrofit

import com.briberex.mimolite.common.entity.http.response.NormalResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AppLogger
import unnamed.Catching

/**
 * Always resumes with a value, never an exception: 2xx with body goes through toResult, 2xx
 * without body gives Failure(NullPointerException), non-2xx gives Empty with HTTP code and
 * message, and transport errors give Failure.
 */
suspend fun <DATA> Call<NormalResponse<DATA>>.awaitHttp(): ApiResult<DATA> =
    suspendCancellableCoroutine { continuation ->
        // 取消处理 enqueue
        continuation.invokeOnCancellation { cancel() }

        enqueue(object : Callback<NormalResponse<DATA>> {
            override fun onResponse(
                call: Call<NormalResponse<DATA>>,
                response: Response<NormalResponse<DATA>>
            ) {
                // 进行default处理
                val result = if (response.raw().isSuccessful) {
                    // 只在网络请求成功的条件下判断response.body
                    response.body()?.toResult() ?: ApiResult.Failure(NullPointerException("body is null"))
                } else {
                    // 非2xx的Response
                    with(response.raw()) { ApiResult.Empty(code, message) }
                }
                continuation.resumeWith(Result.success(result))
            }

            override fun onFailure(call: Call<NormalResponse<DATA>>, t: Throwable) {
                // 网络错误 或 code有问题抛出的异常的处理
                val result = ApiResult.Failure(t)
                continuation.resumeWith(Result.success(result))
            }
        })
    }

fun <DATA> NormalResponse<DATA>.toResult(): ApiResult<DATA> {
    val data = this.data
    val errorCode = this.iRet
    // Only iRet 1 counts as success; for example iRet 0 with a null sMsg gives Failure2(0,
    // "Unknown"), and iRet 1 with null data gives Failure(NullDataException).
    return when(errorCode){
        1 -> {
            data?.let {
                ApiResult.Success(data!!)
            } ?: ApiResult.Failure(NullDataException())
        }
        else -> {
            ApiResult.Failure2(errorCode, sMsg ?: "Unknown")
        }
    }
}



suspend fun <DATA> requestCatching(block : suspend () -> NormalResponse<DATA>): ApiResult<DATA> = try {
    block().toResult()
}catch (e: ApiException){
    ApiResult.Failure2(e.code, e.message ?: "Unknown")
}catch (e: CancellationException){
    throw e
}catch (e: Throwable){
    // Any other throwable is logged with its stack trace, then wrapped as Failure.
    AppLogger.warn("RetrofitExt", Catching.stackTraceOf(e))
    ApiResult.Failure(e)
}
