/*
 * Sends an account-binding request and reports the outcome through LiveData. bindAccount builds
 * the request map in viewModelScope, awaits the repository and branches on the ApiResult. Success
 * sets bindSuccess to true, and Failure2 posts its message to bindErrorMessage. Failure and
 * HttpError are only logged, so observers see no change for those cases.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch
import unnamed.Logger2

class BindAccountViewModel : BaseViewModel() {
    private val repository = SettingsRepository.instance
    private val _bindSuccess = MutableLiveData<Boolean>()
    val bindSuccess: LiveData<Boolean> = _bindSuccess
    /**
     * Unlike bindSuccess, this is exposed as MutableLiveData, so code outside the view model can
     * also write to it.
     */
    val bindErrorMessage = MutableLiveData<String>()

    fun bindAccount(userType: String?, account: String, pwd: String?, oPwd: String?) {
        viewModelScope.launch {
            // Insertion order is kept. Null userType, pwd or oPwd are sent as empty strings; for
            // example, pwd = null gives "pwd" -> "". Account is sent as given.
            val params = linkedMapOf<String, String>()
            params["user_type"] = userType ?: ""
            params["openudid"] = account
            params["pwd"] = pwd ?: ""
            params["opwd"] = oPwd ?: ""
            when (val result = repository.bindAccount(params)) {
                is ApiResult.Failure -> {
                    Logger2.error("BindAccountViewModel", "bind account exception:${result.exception}")
                }
                is ApiResult.Failure2 -> {
                    bindErrorMessage.value = result.message
                }
                is ApiResult.HttpError -> {
                    Logger2.error("BindAccountViewModel", "bind account http error")
                }
                is ApiResult.Success -> {
                    _bindSuccess.value = true
                }
            }
        }
    }
}
