/*
 * Turns a NormalResponse into one of two callbacks: on success its data goes to onSuccess,
 * otherwise onError gets an Exception carrying sMsg or "Unknown error".
 */
package com.briberex.mimolite.common.viewmodel.livedata

import com.briberex.mimolite.common.entity.http.response.NormalResponse

class ObserveOnResponseHandler<T>(
    private val onSuccess: (T) -> Unit,
    private val onError: (Exception) -> Unit
) : (NormalResponse<T>) -> Unit {
    override fun invoke(res: NormalResponse<T>) {
        if (res.isSuccess) onSuccess(res.data)
        else onError(Exception(res.sMsg ?: "Unknown error"))
    }
}
