/*
 * Sends add or remove group-member requests for a group id and a list of user ids, and posts
 * whether the server reported success. Both operations write to the same operationResult LiveData,
 * so an observer cannot tell which call a value came from.
 */
package com.briberex.mimolite.message.ui.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.launch
import unnamed.InGroupRequester
import unnamed.RemoveGroupMembersRequester

class MoreGroupMembersViewModel : BaseViewModel() {

    val operationResultData = MutableLiveData<Boolean>()
    val operationResult = operationResultData

    fun addGroupMembers(yxGroupId:String, userIds: ArrayList<String>) {
        viewModelScope.launch {
            // A Success with null data yields null rather than false, so observers can receive
            // null; any non-Success result posts false.
            val result = InGroupRequester(yxGroupId, userIds).request().let {
                if (it is ApiResult.Success) it.data?.isSuccess else false
            }
            operationResultData.value = result
        }
    }

    fun removeGroupMembers(yxGroupId:String, userIds: List<String>) {
        viewModelScope.launch {
            val result = RemoveGroupMembersRequester(yxGroupId, userIds).request().let {
                if (it is ApiResult.Success) it.data?.isSuccess else false
            }
            operationResultData.value = result
        }
    }

}
