/*
 * Unbinds the email by calling repository.api.unbindEmail inside requestCatching, whose result is
 * matched as an ApiResult. Success sets unbindSuccess to true. Any other result shows a toast
 * built from result.errorMessage() and leaves unbindSuccess unchanged.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch

class EmailBoundViewModel : BaseViewModel() {
    private val repository: SettingsRepository = SettingsRepository.instance
    private val _unbindSuccess = MutableLiveData<Boolean>()
    val unbindSuccess: LiveData<Boolean> = _unbindSuccess

    fun unBindEmail(userType:String?) {
        viewModelScope.launch {
            // The request runs inside requestCatching, so the branches below receive its result
            // rather than the raw api response.
            when (val result = requestCatching{
                     repository.api.unbindEmail(userType)
            }) {
                is ApiResult.Success -> {
                    _unbindSuccess.value = true
                }
                else -> {
                    // The else branch covers every non-success result with one toast, so no error
                    // case is reported to observers.
                    showToast(result.errorMessage())
                }
            }

        }
    }
}
