/*
 * Sends a new role order for a tribe and reports the outcome: a success emits an EmptyStateHolder
 * event, and any other result shows that result's message as a toast.
 */
package com.briberex.mimolite.club.ui.identitygroup.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.launch
import unnamed.EmptyStateHolder

class IdGroupSortDialogViewModel : BaseViewModel() {

    fun sendConfirmRequest(tribeId: String, sort: String?) {
        viewModelScope.launch {
            val result = runLoading {
                // The call is wrapped by requestCatching inside runLoading, and its result is only
                // checked against ApiResult.Success.
                requestCatching { TribeManagerRepository.getInstance().tribeApi.sortRoles(tribeId, sort) }
            }

            if( result is ApiResult.Success){
                sendEvent(EmptyStateHolder)
            } else {
                showToast(result.message())
            }
        }
    }
}
