/*
 * Sends a request to join a tribe and reports the outcome. requestCatching wraps the service call
 * into an ApiResult. A success publishes the JoinResult and a confirmation string, and a failure
 * shows the returned message as a toast.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.model.JoinResult
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R

class TribeInfoViewModel : BaseViewModel() {
    private val repository: TribeRepository = TribeRepository.getInstance()
    /**
     * This is a Lazy holder, and _applyJoin delegates to it. The LiveData is created on the first
     * read of _applyJoin or joinResult.value.
     */
    val joinResult = lazy { MutableLiveData<JoinResult>() }
    val _applyJoin by joinResult
    val toastMessage = MutableLiveData<String>()
    fun applyForJoinTribe(tribeId: String, content: String,shareCode:String) {
        viewModelScope.launch {
            val requestCatching = requestCatching { repository.tribeService.applyJoinTribe(tribeId, content,shareCode) }
            if (requestCatching is ApiResult.Success) {
                // postValue is queued to the main thread while toastMessage.value is set at once.
                // As a result, toastMessage observers can be notified before joinResult observers.
                _applyJoin.postValue(requestCatching.data)
                toastMessage.value =
                    getString2(R.string.tribe_info_join_tribe_request)
            }
            // This is a separate if rather than else, so an ApiResult that is neither Success nor
            // Failure updates nothing.
            if (requestCatching is ApiResult.Failure) {
                showToast(requestCatching.message)
            }
        }
    }
}
