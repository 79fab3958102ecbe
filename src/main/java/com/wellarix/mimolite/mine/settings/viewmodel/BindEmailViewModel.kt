/*
 * Runs an email-binding request and exposes the result through LiveData. bindEmail launches in
 * viewModelScope, awaits repository.bindEmail and maps each ApiResult case. Success sets
 * bindSuccess to true. Error, Failure and HttpError each log and write text to errorMessage: the
 * exception's string form, the failure message, or a fixed httpError string.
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
import unnamed.StringLogHelper

class BindEmailViewModel : BaseViewModel() {
    private val repository: SettingsRepository = SettingsRepository.instance
    private val _bindSuccess = MutableLiveData<Boolean>()
    val bindSuccess: LiveData<Boolean> = _bindSuccess

    private val _codeSent = MutableLiveData<Boolean>()
    val codeSent: LiveData<Boolean> = _codeSent

    /**
     * Public and mutable, shared by all three error branches. The latest failure overwrites the
     * previous message.
     */
    val errorMessage = MutableLiveData<String>()


       suspend fun sendVerifyCode(type:Int,openUdid:String?,userType:String?){


       }


    fun bindEmail(userType: String, userId: String, emailVerifyCode: String) {
        viewModelScope.launch {
            // Every non-success branch logs and posts to errorMessage; bindSuccess does not change
            // for them.
            when (val result = repository.bindEmail(userType, userId, emailVerifyCode)) {
                is ApiResult.Error -> {
                    Logger2.error("BindEmailViewModel", "bind email exception:${result.exception}")
                    // The string template converts the exception to text, so observers get its
                    // string form rather than the object.
                    errorMessage.value = "${result.exception}"
                }
                is ApiResult.Failure -> {
                    StringLogHelper.appendAndLog(StringBuilder("bind email failure:"), result.message, "BindEmailViewModel")
                    errorMessage.value = result.message
                }
                is ApiResult.HttpError -> {
                    Logger2.error("BindEmailViewModel", "bind email httpError")
                    // HttpError carries no server text into errorMessage; observers always get
                    // this fixed string.
                    errorMessage.value = "bind email httpError"
                }
                is ApiResult.Success -> {
                    // Within this branch the type test always holds, so bindSuccess becomes true.
                    _bindSuccess.value = result is ApiResult.Success
                }
            }
        }
    }
}
