/*
 * Runs one share-code check and posts its outcome to the given LiveData. The call goes through
 * requestCatching, which turns the response into an ApiResult.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.club.model.ShareCodeInfo
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching

internal class CheckShareCodeTask(
    private val result: MutableLiveData<ApiResult<ShareCodeInfo>>,
    private val model: TribeViewModel,
    private val shareCode: String
) {
    suspend fun run() {
        val call: suspend () -> NormalResponse<ShareCodeInfo> = {
            CheckShareCodeRequest(model = model, shareCode = shareCode).invoke()
        }
        // postValue rather than setValue lets run be called from a background thread.
        result.postValue(requestCatching(call))
    }
}
