/*
 * Sends the tribe transfer through TranTribeRequest inside requestCatching and publishes the
 * resulting ApiResult to the LiveData shared with the caller.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData

import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching

internal class TranTribeCall(
    private val result: MutableLiveData<ApiResult<Any>>,
    private val model:TribeMemberManagerViewModel,
    private val id: String,
    private val member: RoleMember
) {

    // Runs the transfer request and posts its wrapped outcome.
    suspend operator fun invoke()
    {
        val cR = requestCatching { TranTribeRequest(model,id,member).invoke() }
        // postValue lets this run off the main thread, and observers get the value later on the
        // main thread.
        result.postValue(cR)
    }
}
