package com.briberex.mimolite.common.network.retrofit

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Call

/**
 * Base of the repositories: turns a Retrofit reply into an [ApiResult].
 */
open class BaseRepository {

    /**
     * A 2xx reply with a body is a [ApiResult.Success] of that body, unless the body is a response whose
     * iRet is not 1 ([ApiResult.Failure2]); a 2xx without a body is a [NullDataException] failure; any
     * other status is [ApiResult.Empty] with its code and message.
     */
    fun newResult(raw: okhttp3.Response, body: Any?): ApiResult<Any> = when {
        !raw.isSuccessful -> ApiResult.Empty(raw.code, raw.message)
        body == null -> ApiResult.Failure(NullDataException())
        body is BaseResponse && !body.isSuccess -> ApiResult.Failure2(body.iRet, body.sMsg ?: "Unknown")
        else -> ApiResult.Success(body)
    }

    /**
     * Enqueues the call that [block] makes and returns the flow its one result is emitted to (kept for a
     * collector that subscribes after the reply came).
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueueComplete(scope: CoroutineScope, block: () -> Call<*>): Flow<ApiResult<Any>> {
        val flow = MutableSharedFlow<ApiResult<Any>>(replay = 1)
        (block() as Call<Any>).enqueue(EnqueueCompleteCallback(scope, flow, this))
        return flow
    }
}
