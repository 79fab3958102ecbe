/*
 * Unbinds the email from the account and reports a successful unbind through unbindSuccess. The
 * caller only needs to observe unbindSuccess and call unBindEmail.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch

class EmailBoundViewModel : BaseViewModel() {

    private val repository = SettingsRepository.getInstance()

    private val mutableUnbindSuccess = MutableLiveData<Boolean>()
    val unbindSuccess = mutableUnbindSuccess

    fun unBindEmail() {
        viewModelScope.launch {
            // requestCatching turns the raw api call into an ApiResult. Only Success sets the
            // flag, so a failed unbind leaves it unchanged.
            if (requestCatching { repository.api.unbindThirdPlatform("10") } is ApiResult.Success) mutableUnbindSuccess.value = true
        }
    }
}
