/*
 * Adapts a Retrofit callback to a shared flow: each response or failure becomes an ApiResult
 * emitted into flow. Emission runs in a coroutine launched on scope because emit is a suspending
 * call. Successful responses are turned into results by repository.newResult from the raw response
 * and body.
 */
package com.briberex.mimolite.common.network.retrofit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnqueueCompleteCallback(
    private val scope: CoroutineScope,
    private val flow: MutableSharedFlow<ApiResult<Any>>,
    private val repository: BaseRepository
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        scope.launch {
            val result = repository.newResult(response.raw(), response.body())
            flow.emit(result)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        scope.launch {
            flow.emit(ApiResult.Failure(t))
        }
    }
}
