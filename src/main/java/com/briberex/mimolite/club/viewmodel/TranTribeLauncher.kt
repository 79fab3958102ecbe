/*
 * Wraps the tribe transfer in the view model's runLoading, so the whole TranTribeCall, including
 * posting its result, runs inside that loading scope.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData

import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.network.retrofit.ApiResult

internal class TranTribeLauncher(

    private val model: TribeMemberManagerViewModel,
    private val result: MutableLiveData<ApiResult<Any>>,
    private val id: String,
    private val member: RoleMember
) {
    suspend operator fun  invoke(){
        model.runLoading {
            TranTribeCall(result,model,id,member).invoke()
        }
    }
}
