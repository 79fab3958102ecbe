/*
 * Binds an email address to the user's account and requests email verification codes, publishing
 * each outcome through LiveData that the screen observes. bindEmail starts its own coroutine in
 * viewModelScope, while sendVerifyCode suspends and runs in the caller's coroutine. bindSuccess,
 * codeSent and errorMessage each expose the same object as their private backing field.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.SendEmailVerifyCodeResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.SendEmailCodeRequester

class BindEmailViewModel : BaseViewModel() {

    private val repository = SettingsRepository.getInstance()

    private val mutableBindSuccess = MutableLiveData<Boolean>()
    val bindSuccess = mutableBindSuccess

    private val mutableCodeSent = MutableLiveData<Boolean>()
    val codeSent = mutableCodeSent

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage = mutableErrorMessage

    fun bindEmail(userId: String, emailVerifyCode: String) {
        viewModelScope.launch {
            // Only ApiResult.Success sets bindSuccess to true. Any other result is dropped without
            // touching errorMessage, so the screen gets no signal on failure. The "10" is passed
            // through unchanged.
            if (repository.bindEmail("10", userId, emailVerifyCode) is ApiResult.Success) mutableBindSuccess.value = true
        }
    }

    /**
     * Callers must invoke this from a main-thread coroutine, because it assigns LiveData.value
     * directly.
     */
    suspend fun sendVerifyCode(codeType: Int, uuid: String?, openUdid: String?) {
        // orEmpty turns a null uuid or openUdid into an empty string before the requester is
        // built.
        val requester: BaseHttpRequester<SendEmailVerifyCodeResponse> =
            SendEmailCodeRequester(uuid.orEmpty(), openUdid.orEmpty(), codeType)
        val result = requester.request()

        if (result is ApiResult.Success) {
            Logger.info("BindEmailViewModel", "验证码发送成功")
            mutableCodeSent.value = true
        } else if (result is ApiResult.Failure) {
            mutableErrorMessage.value = result.errorMessage()
        }
    }
}
