package com.briberex.mimolite.common.network.retrofit

import com.briberex.mimolite.common.entity.http.response.NormalResponse

/** The same as [requestCatching], under the name some view models call it by. */
suspend fun <T> safeApiCall(block: suspend () -> NormalResponse<T>): ApiResult<T> = requestCatching(block)
